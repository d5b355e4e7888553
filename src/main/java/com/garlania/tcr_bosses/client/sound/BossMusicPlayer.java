package com.garlania.tcr_bosses.client.sound;

import com.garlania.tcr_bosses.TCRBossesMod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays each fighting boss's track on the client, one track per boss, and stops it when the boss
 * dies, is removed or the local player leaves its range.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = TCRBossesMod.MOD_ID)
public class BossMusicPlayer {
    /**
     * Holds at most one track per boss, because a new track is put only after stopBossMusic has
     * removed the old one.
     */
    private static final Map<Entity, SoundInstance> TRACKS = new HashMap<>();

    /**
     * Meant to be called repeatedly. It does nothing while the same track still plays in range;
     * otherwise it stops the old track and starts a new one only if in range. A null music, no
     * local player or a boss failing either entity check returns early and leaves any current
     * track playing.
     */
    public static void playBossMusic(Entity boss, SoundEvent music, float range) {
        Minecraft mc = Minecraft.m_91087_();
        if (music == null || mc.f_91074_ == null || !boss.m_6084_() || boss.m_213877_()) {
            return;
        }
        SoundInstance playing = TRACKS.get(boss);
        // The range is inclusive: a player exactly range away counts as near.
        boolean inRange = mc.f_91074_.m_20270_(boss) <= range;
        // m_120403_: whether the sound instance is still playing; m_7904_: the instance's sound id.
        if (playing != null && inRange && mc.m_91106_().m_120403_(playing) && playing.m_7904_().equals(music.m_11660_())) {
            return;
        }
        // Reached when the track has ended, the music has changed (for example a new phase) or the
        // player is out of range. The old track is always stopped first.
        stopBossMusic(boss);
        if (inRange) {
            // m_119745_: a non-positional music instance of the event; m_120367_ plays it.
            SoundInstance track = SimpleSoundInstance.m_119745_(music);
            TRACKS.put(boss, track);
            mc.m_91106_().m_120367_(track);
        }
    }

    /**
     * A boss removed from the client level (discarded or unloaded) stops its track at once.
     */
    @SubscribeEvent
    public static void onBossLeave(EntityLeaveLevelEvent event) {
        // Any leaving entity is passed on; stopBossMusic does nothing for one that has no track.
        if (event.getLevel().m_5776_()) {
            stopBossMusic(event.getEntity());
        }
    }

    /**
     * Does nothing for an entity with no track, so it can be called more than once.
     */
    public static void stopBossMusic(Entity boss) {
        SoundInstance track = TRACKS.remove(boss);
        if (track != null) {
            // m_120399_: stops the sound instance.
            Minecraft.m_91087_().m_91106_().m_120399_(track);
        }
    }
}
