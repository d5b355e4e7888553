// Stand-in for Minecraft's Packet (not served here): a message to one side; T is its listener type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
