// Stand-in for Minecraft's ServerBossEvent (not served here): a boss bar with the players who see it
// and a visibility flag; name and progress come from BossEvent.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { this.players.add(player); } // addPlayer
    public void m_6539_(ServerPlayer player) { this.players.remove(player); } // removePlayer
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(this.players); } // getPlayers
    public boolean m_8323_() { return this.visible; } // isVisible
    public void m_8321_(boolean visible) { this.visible = visible; } // setVisible
}
