// Stand-in for Minecraft's ServerGamePacketListenerImpl (not served here): the player's connection;
// sent packets are kept in a list.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl() {
    }

    /** send */
    public void m_9829_(Packet<?> packet) { this.sent.add(packet); }

    /** Host: every packet sent, oldest first. */
    public List<Packet<?>> getSentPackets() { return Collections.unmodifiableList(this.sent); }
}
