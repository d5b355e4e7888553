// Stand-in for Minecraft's Holder (not served here): a reference to a registered value.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    // value
    T m_203334_();

    @Override
    default T get() { return m_203334_(); }

    // direct(value)
    static <T> Holder<T> m_205709_(T value) {
        // Equal only to itself here; Minecraft's direct holders compare by value.
        return () -> value;
    }
}
