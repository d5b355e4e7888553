// Stand-in for Forge's ForgeRegistry (not served here): the working registry. Every registry made is kept
// (host-only all()) so the loader can post a RegisterEvent for each.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new CopyOnWriteArrayList<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
        ALL.add(this);
    }

    /** Host-only: every registry, in creation order. */
    public static List<ForgeRegistry<?>> all() {
        return Collections.unmodifiableList(ALL);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        V old = byName.get(key);
        if (old != null && old != value) throw new IllegalStateException(key + " is already registered in " + name);
        byName.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing key gives null here; Forge gives the registry's default value when it has one.
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }
}
