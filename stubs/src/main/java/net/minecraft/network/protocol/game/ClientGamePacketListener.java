// Stand-in for Minecraft's ClientGamePacketListener (not served here): the listener type of client-bound packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
