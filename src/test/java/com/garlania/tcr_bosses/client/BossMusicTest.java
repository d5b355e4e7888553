package com.garlania.tcr_bosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** A fighting boss's track plays once on the client while the local player is near, and stops at its death. */
class BossMusicTest {

    @Test
    void fightingBossMusicStartsOnceAndStopsAtDeath() {
        TestHost.load(Dist.CLIENT, true);
        Level level = new Level(true);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer(level, "Alex");
        mc.f_91074_.m_6034_(0, 64, 0);
        SoundManager sounds = mc.m_91106_();

        // A small boss plays while its synced target flag is up; out of its 32-block range nothing plays.
        BaseSmallBossEntity far = TestHost.spawnOnClient(TCRBossEntities.HARBINGER_HUMANOID.get(), level, 40, 64, 0);
        BaseSmallBossEntity boss = TestHost.spawnOnClient(TCRBossEntities.HARBINGER_HUMANOID.get(), level, 10, 64, 0);
        TestHost.tick(level, 5);
        // Nothing plays before the target flag is up, not even for the boss in range.
        assertTrue(sounds.getPlayed().isEmpty());
        far.setHasTargetSync(true);
        boss.setHasTargetSync(true);
        TestHost.tick(level, 5);
        // Only the boss at 10 blocks plays. The one at 40 is out of range, and five ticks still
        // give a single play.
        assertEquals(List.of("cataclysm:harbinger_music"), ids(sounds.getPlayed()));
        die(boss);
        assertTrue(sounds.getPlaying().isEmpty());

        // A new phase's track replaces the old one.
        BaseSmallBossEntity ignis = TestHost.spawnOnClient(TCRBossEntities.IGNIS_HUMANOID.get(), level, 0, 64, -10);
        ignis.setHasTargetSync(true);
        TestHost.tick(level, 2);
        ignis.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator")), 1000));
        TestHost.tick(level, 2);
        // Ignis plays its first-phase track, then the effect moves it on to the second.
        assertEquals(List.of("cataclysm:harbinger_music", "cataclysm:ignis_music_1", "cataclysm:ignis_music_2"), ids(sounds.getPlayed()));
        // The first-phase track is stopped, not kept playing alongside the second.
        assertEquals(List.of("cataclysm:ignis_music_2"), ids(sounds.getPlaying()));
        // A boss that leaves the level without dying stops its track at once.
        level.removeEntity(ignis);
        assertTrue(sounds.getPlaying().isEmpty());

        // A golem (the mod's mixin on its client tick) plays only while awake, and stops when it dies.
        AbstractGolem golem = TestHost.spawnOnClient(BTEntityType.LAND_GOLEM.get(), level, 0, 64, 10);
        TestHost.tick(level, 3);
        // Still 3, because a golem that is not awake plays nothing.
        assertEquals(3, sounds.getPlayed().size());
        golem.setGolemState(AbstractGolem.AWAKE);
        TestHost.tick(level, 5);
        assertEquals(4, sounds.getPlayed().size());
        // The golem's track, the fourth played, is the only one playing.
        assertEquals(List.of(ids(sounds.getPlayed()).get(3)), ids(sounds.getPlaying()));
        die(golem);
        assertTrue(sounds.getPlaying().isEmpty());
    }

    /** What the client does when the server reports the boss's death. */
    private static void die(LivingEntity boss) {
        boss.m_21153_(0);
        boss.m_6667_(boss.m_9236_().m_269111_().m_269104_(boss, boss));
    }

    private static List<String> ids(List<SoundInstance> played) {
        return played.stream().map(SoundInstance::m_7904_).map(ResourceLocation::toString).toList();
    }
}
