// Stand-in for Minecraft's ServerLevel (not served here): a server-side level whose players track every
// entity in it (startSeenByPlayer/stopSeenByPlayer) and that sends particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Player player : super.players()) {
            if (player instanceof ServerPlayer serverPlayer) {
                list.add(serverPlayer);
            }
        }
        return list;
    }

    /** Host: the player joins; it starts tracking every entity, then PlayerLoggedInEvent is posted. */
    @Override
    public boolean addPlayer(Player player) {
        if (!super.addPlayer(player)) {
            return false;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            for (Entity entity : new ArrayList<>(this.getEntities())) {
                if (entity != serverPlayer && !entity.m_213877_()) {
                    entity.m_6457_(serverPlayer);
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return true;
    }

    @Override
    protected void onEntityAdded(Entity entity) {
        for (ServerPlayer player : this.players()) {
            if (player != entity) {
                entity.m_6457_(player);
            }
        }
    }

    @Override
    protected void onEntityRemoved(Entity entity) {
        for (ServerPlayer player : this.players()) {
            entity.m_6452_(player);
        }
        if (entity instanceof ServerPlayer leaving) {
            for (Entity other : this.getEntities()) {
                other.m_6452_(leaving);
            }
        }
    }

    /** sendParticles: recorded; returns the number of players it was sent to. */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        this.recordParticles(options, x, y, z, count);
        // Counts every player here; Minecraft counts only the players near enough to be sent the
        // particles.
        return this.players().size();
    }
}
