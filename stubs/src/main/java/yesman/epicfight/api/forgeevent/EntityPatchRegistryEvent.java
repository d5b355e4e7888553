// Stand-in for Epic Fight's EntityPatchRegistryEvent (not served here): posted on the mod bus at load; mods map
// entity types to patch factories (entity -> patch supplier) that Epic Fight uses when entities join a level.
package yesman.epicfight.api.forgeevent;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EntityPatchRegistryEvent extends Event {
    public Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> getTypeEntry() {
        return EpicFightCapabilities.PATCH_FACTORIES;
    }
}
