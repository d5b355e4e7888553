// Stand-in for Minecraft's ServerBossEvent (not served here): a boss bar with the players who see it
// and a visibility flag; name and progress come from BossEvent. The client's overlay follows it.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { this.players.add(player); this.sendToClient(); } // addPlayer
    public void m_6539_(ServerPlayer player) { this.players.remove(player); this.sendToClient(); } // removePlayer
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(this.players); } // getPlayers
    public boolean m_8323_() { return this.visible; } // isVisible
    public void m_8321_(boolean visible) { this.visible = visible; this.sendToClient(); } // setVisible
    @Override public void m_142711_(float progress) { super.m_142711_(progress); this.sendToClient(); } // setProgress
    @Override public void m_6456_(Component name) { super.m_6456_(name); this.sendToClient(); } // setName

    // Plays the role of the boss-event packets: the stand-in game's one client runs in this JVM, and its
    // boss overlay shows this bar (same id, name, progress) while the bar is visible and has players.
    private void sendToClient() { Minecraft.m_91087_().getBossOverlay().update(this, this.visible && !this.players.isEmpty()); }
}
