// Stand-in for Epic Fight's EpicFightCapabilities (not served here): the patch of each entity, kept per entity
// (weakly), and the factories registered through EntityPatchRegistryEvent.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    /** Host-only: entity type -> patch factory, filled by EntityPatchRegistryEvent. */
    public static final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> PATCH_FACTORIES = new HashMap<>();
    private static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();

    /** The entity's patch if it is an instance of the type, else null. */
    @Nullable
    public static <T extends EntityPatch<?>> T getEntityPatch(@Nullable Entity entity, Class<T> type) {
        EntityPatch<?> patch = entity == null ? null : PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static <T extends EntityPatch<?>> Optional<T> getUnparameterizedEntityPatch(@Nullable Entity entity, Class<T> type) {
        return Optional.ofNullable(getEntityPatch(entity, type));
    }

    /** Host-only: the patch of an entity (any type), or null. */
    @Nullable
    public static EntityPatch<?> getPatch(@Nullable Entity entity) {
        return entity == null ? null : PATCHES.get(entity);
    }

    /** Host-only: a new patch for the entity from its type's factory, or null when its type has none. */
    @Nullable
    public static EntityPatch<?> createPatch(Entity entity) {
        Function<Entity, Supplier<EntityPatch<?>>> factory = PATCH_FACTORIES.get(entity.m_6095_());
        return factory == null ? null : factory.apply(entity).get();
    }

    /** Host-only: binds a patch to an entity. */
    public static void setPatch(Entity entity, EntityPatch<?> patch) {
        PATCHES.put(entity, patch);
    }
}
