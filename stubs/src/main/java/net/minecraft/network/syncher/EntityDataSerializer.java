// Stand-in for Minecraft's EntityDataSerializer (not served here): a kind of synced value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    // copy(value)
    T m_7020_(T value);
}
