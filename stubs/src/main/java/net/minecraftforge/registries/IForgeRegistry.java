// Stand-in for Forge's IForgeRegistry (not served here): a name <-> object registry.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    /** null when nothing has that name. */
    V getValue(ResourceLocation key);

    /** null when the object is not registered here. */
    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
