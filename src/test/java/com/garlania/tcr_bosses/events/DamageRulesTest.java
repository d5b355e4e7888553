/*
 * Checks this mod's damage rules on Battle Towers and Cataclysm bosses by spawning a mob and
 * measuring the health a hit removes. It covers per-golem scaling and caps as a share of max
 * health, a flat 15% for execution-tagged hits, the End Golem's cut by break phase, golems
 * ignoring their own hazards, and the Maledictus being kept alive until it has Ghost Sickness.
 */
package com.garlania.tcr_bosses.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.battle_tower.end_golem.EndGolemPatch;
import com.garlania.tcr_bosses.entity.cataclysm.maledictus.MaledictusHumanoid;
import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.github.L_Ender.cataclysm.init.ModEffect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.shelmarow.combat_evolution.damage_source.CEDamageTypeTags;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class DamageRulesTest {
    /**
     * Under JUnit's default per-method lifecycle each test gets a new instance, so every test has
     * its own level with a player at the origin.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = TestHost.player(level, 0, 64, 0);

    /**
     * Static because JUnit runs it once for the class, before the test instances whose fields
     * build the level and the player.
     */
    @BeforeAll
    static void load() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
    }

    @Test
    void golemHitsAreScaledThenCappedPerGolemAndExecutionsAtFifteenPercent() {
        // The golem type, the factor applied to a hit after armour, and the largest share of max
        // health that one hit may take.
        record Rule(EntityType<? extends AbstractGolem> golem, float scale, float cap) { }
        for (Rule rule : List.of(new Rule(BTEntityType.LAND_GOLEM.get(), 1.0F, 0.045F), new Rule(BTEntityType.OCEAN_GOLEM.get(), 1.0F, 0.045F),
                new Rule(BTEntityType.NETHER_GOLEM.get(), 0.9F, 0.038F), new Rule(BTEntityType.CORE_GOLEM.get(), 0.8F, 0.035F),
                new Rule(BTEntityType.SKY_GOLEM.get(), 0.7F, 0.032F))) {
            AbstractGolem golem = spawn(rule.golem());
            // The share of a hit left after armour in this expectation. Each point up to 20 takes
            // 4%, so 10 armour leaves 1 - 10/25 = 0.6.
            float armour = 1.0F - Math.min(20, golem.m_21230_()) / 25.0F;
            // A 10-point hit stays under the cap, so only armour and the scale apply. For example,
            // a Nether Golem with 10 armour loses 10 × 0.6 × 0.9 = 5.4.
            assertEquals(10 * armour * rule.scale(), lost(golem, playerHit(), 10), 1.0E-3, golem + " small hit");
            // A 1000-point hit is cut to the cap, a share of max health. For example, a golem with
            // 300 health and a 0.032 cap would lose 9.6.
            assertEquals(golem.m_21233_() * rule.cap(), lost(golem, playerHit(), 1000), 1.0E-3, golem + " big hit");
            // An execution-tagged hit ignores both scale and cap and takes 15% of max health,
            // which here is more than any golem's cap.
            assertEquals(golem.m_21233_() * 0.15F, lost(golem, playerHit().withTag(CEDamageTypeTags.EXECUTION), 1000), 1.0E-3, golem + " execution");
        }
    }

    @Test
    void endGolemHitsAreCutByItsBreakPhaseWhileStaminaIsNormal() {
        AbstractGolem golem = spawn(BTEntityType.END_GOLEM.get());
        EndGolemPatch patch = EpicFightCapabilities.getEntityPatch(golem, EndGolemPatch.class);
        // At break phase 0 a capped hit keeps only 15%: 1000 × 0.03 × 0.15 = 4.5.
        assertEquals(1000 * 0.03F * 0.15F, lost(golem, playerHit(), 1000), 1.0E-3);
        patch.setBossBreakPhase(1);
        // Phase 1 keeps 45%: 1000 × 0.03 × 0.45 = 13.5.
        assertEquals(1000 * 0.03F * 0.45F, lost(golem, playerHit(), 1000), 1.0E-3);
        // Stamina damage of 1000 breaks the golem's stamina and moves the patch to phase 2, where
        // the capped hit lands whole at 30.
        patch.dealStaminaDamage(null, 1000);
        assertEquals(2, patch.getBossBreakPhase());
        assertEquals(1000 * 0.03F, lost(golem, playerHit(), 1000), 1.0E-3, "stamina broken: not cut");
        // Executions still take the flat 15% (150 here) while stamina is broken.
        assertEquals(1000 * 0.15F, lost(golem, playerHit().withTag(CEDamageTypeTags.EXECUTION), 1000), 1.0E-3);
    }

    @Test
    void golemsAreImmuneToTheirOwnHazards() {
        Wave_Entity wave = new Wave_Entity(level, player, 20, 30);
        // Immunity follows the direct entity, not its owner: the wave belongs to the player, yet
        // the Ocean Golem loses nothing.
        assertEquals(0, lost(spawn(BTEntityType.OCEAN_GOLEM.get()), DamageSource.of(DamageTypes.MAGIC, wave, player), 30));
        // The Core Golem takes nothing from DamageTypes.f_268515_ damage that has no entity at
        // all.
        assertEquals(0, lost(spawn(BTEntityType.CORE_GOLEM.get()), DamageSource.of(DamageTypes.f_268515_, null, null), 30));
        AbstractGolem sky = spawn(BTEntityType.SKY_GOLEM.get());
        Lightning_Storm_Entity storm = new Lightning_Storm_Entity(level, 0, 64, 0, 0, 1, 30, 0, player, 2);
        assertEquals(0, lost(sky, DamageSource.of(DamageTypes.MAGIC, storm, player), 30));
        assertEquals(0, lost(sky, DamageSource.of(DamageTypes.MAGIC, null, null), 30));
        // Magic whose direct entity is the player still hurts. The Sky Golem's immunity covers the
        // storm and sourceless magic, not the magic damage type as a whole.
        assertTrue(lost(sky, DamageSource.of(DamageTypes.MAGIC, player, player), 30) > 0);
        // Damage that bypasses invulnerability skips every rule (and armour).
        assertEquals(30, lost(sky, DamageSource.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 30), 1.0E-3);
    }

    @Test
    void maledictusCannotDieWithoutGhostSickness() {
        MaledictusHumanoid maledictus = spawn(TCRBossEntities.MALEDICTUS_HUMANOID.get());
        // Without the effect a 5000-point hit cannot kill it. Health stops at 1% of max, and the
        // asserted 10 means a max of 1000.
        maledictus.m_6469_(playerHit(), 5000);
        assertEquals(10, maledictus.m_21223_(), 1.0E-3, "left at 1% of max health");
        assertTrue(maledictus.m_6084_());
        // Ghost Sickness for 200 ticks lifts the health floor, so the next overkill hit kills it.
        maledictus.m_7292_(new MobEffectInstance(ModEffect.EFFECTGHOST_SICKNESS.get(), 200));
        maledictus.m_6469_(playerHit(), 5000);
        assertFalse(maledictus.m_6084_());
        assertTrue(maledictus.isDead());
    }

    private <T extends LivingEntity> T spawn(EntityType<T> type) {
        // Every mob spawns at 3, 64, 0 in this test's level, three blocks from the player.
        return TestHost.spawn(type, level, 3, 64, 0);
    }

    private DamageSource playerHit() {
        // The direct and causing entity are both the player. This is the hit the golem caps, break
        // phases and the Maledictus floor are measured with.
        return DamageSource.of(DamageTypes.PLAYER_ATTACK, player, player);
    }

    /**
     * Damage is read as the change in health, so the result includes every reduction and cap and
     * is 0 when a hit is cancelled.
     */
    private static float lost(LivingEntity victim, DamageSource source, float amount) {
        float before = victim.m_21223_();
        victim.m_6469_(source, amount);
        return before - victim.m_21223_();
    }
}
