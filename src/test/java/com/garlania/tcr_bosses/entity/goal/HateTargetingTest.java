/*
 * Checks the hate-based targeting shared by a small boss and a land golem. After 20 ticks, each
 * must target whichever player or mob dealt the most damage within the last 1200 ticks. With no
 * recorded hate they fall back to the nearer player and ignore mobs. Creative and spectating
 * players are never picked. The hit helper deals unblockable MOB_ATTACK damage, naming the
 * attacker as both direct and causing entity.
 */
package com.garlania.tcr_bosses.entity.goal;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

class HateTargetingTest {

    @Test
    void smallBossesAndGolemsTargetTheAttackerWithMostRecentHate() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
        // A small boss (its own goal) and a golem (the goal its Epic Fight patch adds in initAI).
        for (EntityType<? extends Mob> type : List.of(TCRBossEntities.GOLDEN_EXECUTOR.get(), BTEntityType.LAND_GOLEM.get())) {
            // Each type gets a fresh level. One player stands at x = 3 and another at x = -8, and
            // the Drowned at z = 2 is closer than either player but must not be picked while it
            // has dealt nothing.
            ServerLevel level = new ServerLevel();
            Mob boss = TestHost.spawn(type, level, 0, 64, 0);
            ServerPlayer near = TestHost.player(level, 3, 64, 0);
            ServerPlayer far = TestHost.player(level, -8, 64, 0);
            Drowned mob = TestHost.spawn(EntityType.f_20562_, level, 0, 64, 2);

            TestHost.tick(level, 20);
            assertSame(near, boss.m_5448_(), type + ": without hate the nearer player, never a mob");
            // Hate builds up as the Drowned deals 4, then the far player deals 12. The far player
            // wins with the larger amount despite standing farther away.
            hit(boss, mob, 4);
            TestHost.tick(level, 20);
            assertSame(mob, boss.m_5448_(), type + ": a mob that dealt damage qualifies");
            hit(boss, far, 12);
            TestHost.tick(level, 20);
            assertSame(far, boss.m_5448_(), type + ": the attacker with most hate");

            // During 1200 ticks, each of the three is reset through m_21153_(m_21233_()) on every
            // tick.
            for (int i = 0; i < 1200; i++) {
                level.tick();
                List.of(near, far, mob).forEach(living -> living.m_21153_(living.m_21233_()));
            }
            // After that span, a fresh hit of only 1 must outweigh the earlier 12 and 4.
            hit(boss, mob, 1);
            TestHost.tick(level, 20);
            assertSame(mob, boss.m_5448_(), type + ": hate older than 1200 ticks no longer counts");
        }
    }

    @Test
    void creativeAndSpectatingPlayersAreNeverTargetedWhateverTheirHate() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
        ServerLevel level = new ServerLevel();
        Mob golem = TestHost.spawn(BTEntityType.LAND_GOLEM.get(), level, 0, 64, 0);
        ServerPlayer creative = TestHost.player(level, 2, 64, 0);
        ServerPlayer spectator = TestHost.player(level, -2, 64, 0);
        ServerPlayer plain = TestHost.player(level, 6, 64, 0);
        // The creative and spectating players hold the most hate (12 and 8) and stand closer than
        // the plain player, who dealt only 2, yet the plain player must still be the target.
        creative.setCreative(true);
        spectator.setSpectator(true);

        hit(golem, creative, 12);
        hit(golem, spectator, 8);
        hit(golem, plain, 2);
        TestHost.tick(level, 20);
        assertSame(plain, golem.m_5448_());
    }

    /** An unblockable hit, so that a golem's guard behaviour can't void it. */
    private static void hit(LivingEntity boss, LivingEntity attacker, float amount) {
        boss.m_6469_(DamageSource.of(DamageTypes.MOB_ATTACK, attacker, attacker).withTag(EpicFightDamageTypeTags.UNBLOCKALBE), amount);
    }
}
