// Stand-in for Minecraft's Property (not served here): a named block state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Equal only to itself, unlike Minecraft, which compares name and class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    // getValueClass
    public Class<T> m_61709_() { return clazz; }

    // getPossibleValues: the first is the default of a fresh state definition
    public abstract Collection<T> m_6908_();

    @Override
    public String toString() { return name; }
}
