/*
 * Checks the humanoid Cataclysm bosses' phases and the Ignis shield in a bare ServerLevel loaded
 * through TestHost. Applying particular mob effects moves a boss to its next phase. In each phase,
 * assertPhase checks the phase number and the background music. It also checks that a killing blow
 * is refused before the last phase and lands in it. A separate test ties an IgnisShieldEntity to
 * Ignis holding f_19606_ at amplifier 4 and removes the shield once the effect is gone.
 */
package com.garlania.tcr_bosses.entity.cataclysm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.IntSupplier;

import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.IgnisHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntity;
import com.garlania.tcr_bosses.entity.cataclysm.leviathan.LeviathanHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.netherite.NetheriteHumanoid;
import com.github.L_Ender.cataclysm.init.ModSounds;
import com.hm.efn.registries.EFNMobEffectRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CataclysmPhasesTest {
    /**
     * These are instance fields, and JUnit 5 builds a new test instance for each method by
     * default, so every test gets its own level and a player at x = 3.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = TestHost.player(level, 3, 64, 0);

    @BeforeAll
    static void load() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
    }

    @Test
    void ignisHasThreePhasesEachWithItsMusicAndDiesOnlyInTheLast() {
        IgnisHumanoid ignis = TestHost.spawn(TCRBossEntities.IGNIS_HUMANOID.get(), level, 0, 64, 0);
        // The soul incinerator effect is looked up by id in the Forge registry. Applying it moves
        // Ignis from phase 1 to 2, and the phase is read with no tick in between.
        MobEffect soul = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator"));
        assertPhase(ignis, ignis::getPhase, 1, ModSounds.IGNIS_MUSIC_1.get(), false);
        ignis.m_7292_(new MobEffectInstance(soul, 2000));
        assertPhase(ignis, ignis::getPhase, 2, ModSounds.IGNIS_MUSIC_2.get(), false);
        // ATTACK_DAMAGE_INCREASE then moves Ignis into its third and last phase, where the 5000
        // hit kills.
        ignis.m_7292_(new MobEffectInstance(EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get(), 2000));
        assertPhase(ignis, ignis::getPhase, 3, ModSounds.IGNIS_MUSIC_3.get(), true);
    }

    @Test
    void netheriteAndLeviathanHaveTwoPhases() {
        NetheriteHumanoid netherite = TestHost.spawn(TCRBossEntities.NETHERITE_HUMANOID.get(), level, 0, 64, 0);
        LeviathanHumanoid leviathan = TestHost.spawn(TCRBossEntities.LEVIATHAN_HUMANOID.get(), level, 0, 64, 5);
        assertPhase(netherite, netherite::getPhase, 1, ModSounds.MONSTROSITY_MUSIC.get(), false);
        assertPhase(leviathan, leviathan::getPhase, 1, ModSounds.LEVIATHAN_MUSIC_1.get(), false);
        // The same effect moves both bosses from phase 1 to their last phase, 2. The Netherite
        // boss keeps one music track throughout, while the Leviathan switches tracks.
        for (BaseBossEntity boss : List.of(netherite, leviathan)) {
            boss.m_7292_(new MobEffectInstance(EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get(), 2000));
        }
        assertPhase(netherite, netherite::getPhase, 2, ModSounds.MONSTROSITY_MUSIC.get(), true);
        assertPhase(leviathan, leviathan::getPhase, 2, ModSounds.LEVIATHAN_MUSIC_2.get(), true);
    }

    /** Checks the phase and its music, then strikes a lethal hit, refused before the last phase. */
    private void assertPhase(BaseBossEntity boss, IntSupplier phase, int expected, SoundEvent music, boolean last) {
        assertEquals(expected, phase.getAsInt());
        assertSame(music, boss.getBGM());
        if (!last) {
            // Before the last phase, even a hit equal to the boss's whole current health is
            // refused. In the last phase this check is skipped, which leaves the killing to the
            // 5000 hit.
            assertFalse(boss.m_6469_(DamageSource.of(DamageTypes.PLAYER_ATTACK, player, player), boss.m_21223_()), "hit of its health in phase " + expected);
        }
        boolean hurt = boss.m_6469_(DamageSource.of(DamageTypes.PLAYER_ATTACK, player, player), 5000);
        assertEquals(last, hurt, "lethal hit in phase " + expected);
        // isDead must follow the same flag, so a refused hit leaves the boss alive.
        assertEquals(last, boss.isDead());
    }

    @Test
    void ignisShieldStandsOnlyWhileItsResistanceIsAtAmplifierFour() {
        IgnisHumanoid ignis = TestHost.spawn(TCRBossEntities.IGNIS_HUMANOID.get(), level, 0, 64, 0);
        // At amplifier 3 no shield appears within 5 ticks.
        ignis.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2000, 3));
        TestHost.tick(level, 5);
        assertTrue(shields().isEmpty());
        ignis.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2000, 4));
        TestHost.tick(level, 5);
        // Five ticks at amplifier 4 must produce exactly one shield, and that shield's owner must
        // be Ignis.
        assertEquals(1, shields().size(), "one shield, not one per tick");
        assertSame(ignis, shields().get(0).getOwner());
        float health = ignis.m_21223_();
        // While shielded, a player strike leaves Ignis's health exactly as it was.
        player.m_5706_(ignis);
        assertEquals(health, ignis.m_21223_(), "Resistance V takes all of a strike");
        // Two ticks after m_21195_ with the same effect, no shield may remain.
        ignis.m_21195_(MobEffects.f_19606_);
        TestHost.tick(level, 2);
        assertTrue(shields().isEmpty());
    }

    private List<IgnisShieldEntity> shields() {
        // Filters the level's entities down to shields on every call, so each count reflects the
        // current tick.
        return level.getEntities().stream().filter(IgnisShieldEntity.class::isInstance).map(IgnisShieldEntity.class::cast).toList();
    }
}
