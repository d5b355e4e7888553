// Stand-in for Minecraft's Registry (not served here): only what the mod asks of a built-in registry.
package net.minecraft.core;

public interface Registry<T> {
    // wrapAsHolder(value)
    Holder<T> m_263177_(T value);
}
