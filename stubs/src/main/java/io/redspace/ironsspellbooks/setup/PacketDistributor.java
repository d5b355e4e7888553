// Stand-in for Iron's Spells' PacketDistributor: "sends" a packet to one player's client by handling it
// at once (the stand-in game is one JVM) and keeps a record of what was sent.
package io.redspace.ironsspellbooks.setup;

import io.redspace.ironsspellbooks.network.EntityEventPacket;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    /** Host-only: every packet sent, with its player, in order. */
    public static final List<Sent> SENT = new ArrayList<>();

    public record Sent(ServerPlayer player, EntityEventPacket packet) {
    }

    public static void sendToPlayer(ServerPlayer player, EntityEventPacket packet) {
        SENT.add(new Sent(player, packet));
        packet.handle();
    }
}
