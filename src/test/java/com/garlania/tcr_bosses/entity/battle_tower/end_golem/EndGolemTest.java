/*
 * Checks the end golem through GolemArena. It holds the sheathed Yamato and uses the Yamato idle
 * only while ENABLE_END_GOLEM_EQUIPMENT is on. Stamina breaks raise its max stamina in phases and
 * change how it takes stuns. It must never start an air attack while on the ground, even with the
 * player a step above it. The config flag is restored in a finally block so that later arenas
 * spawn equipped.
 */
package com.garlania.tcr_bosses.entity.battle_tower.end_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.config.TCRBossesConfig;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNYamatoAnimations;
import com.hm.efn.registries.EFNItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.StunType;

class EndGolemTest {

    @Test
    void wearsTheYamatoOnlyWhileTheConfigSaysSo() {
        GolemArena<EndGolem, EndGolemPatch> arena = new GolemArena<>(BTEntityType.END_GOLEM, EndGolemPatch.class, 2);
        assertEquals(EFNItem.YAMATO_DMC_IN_SHEATH.get(), arena.golem.m_21205_().m_41720_());
        assertEquals(EFNYamatoAnimations.YAMATO_IDLE, arena.patch.getAnimator().getLivingAnimation(LivingMotions.IDLE, null));
        // Ticks until combat behaviors exist and one of them is current.
        assertTrue(arena.tickUntil(600, () -> arena.patch.getCombatBehaviors() != null && arena.behavior() != null));

        // The flag is shared by later tests, so finally restores it even if an assertion inside
        // fails.
        TCRBossesConfig.ENABLE_END_GOLEM_EQUIPMENT.set(false);
        try {
            GolemArena<EndGolem, EndGolemPatch> bare = new GolemArena<>(BTEntityType.END_GOLEM, EndGolemPatch.class, 2);
            assertEquals(Items.f_41852_, bare.golem.m_21205_().m_41720_());
            // Without the equipment, the golem falls back to the plain biped idle.
            assertEquals(Animations.BIPED_IDLE, bare.patch.getAnimator().getLivingAnimation(LivingMotions.IDLE, null));
        } finally {
            TCRBossesConfig.ENABLE_END_GOLEM_EQUIPMENT.set(true);
        }
    }

    @Test
    void breaksInPhasesAndStepsOutOfStunsUnlessBroken() {
        GolemArena<EndGolem, EndGolemPatch> arena = new GolemArena<>(BTEntityType.END_GOLEM, EndGolemPatch.class, 2);
        EndGolemPatch patch = arena.patch;
        assertEquals(30.0F, patch.getMaxStamina());
        // An unbroken golem refuses a long stun but takes a neutralize, which it answers on the
        // next tick with a backward Yamato step.
        assertFalse(patch.applyStun(StunType.LONG, 1.0F));
        assertTrue(patch.applyStun(StunType.NEUTRALIZE, 1.0F));
        arena.tickUntil(1, () -> true);
        assertEquals(EFNDodgeAnimations.YAMATO_STEP_B, arena.playing());

        // 100 stamina damage, more than the 30 max, breaks the golem into phase 1, which doubles
        // max stamina to 60.
        patch.dealStaminaDamage(arena.playerPatch(), 100.0F);
        assertEquals(StaminaStatus.BREAK, patch.getStaminaStatus());
        assertEquals(1, patch.getBossBreakPhase());
        assertEquals(60.0F, patch.getMaxStamina());
        // A short stun at half strength is accepted, plays the long hit, and that hit is still
        // playing 5 ticks later.
        assertTrue(patch.applyStun(StunType.SHORT, 0.5F));
        assertEquals(Animations.BIPED_HIT_LONG, arena.playing()); // a short stun of a broken golem lasts long
        arena.tickUntil(5, () -> false);
        assertEquals(Animations.BIPED_HIT_LONG, arena.playing());

        // Waits up to 300 ticks for the break to end; stamina is then full at the new max of 60.
        arena.tickUntil(300, () -> patch.getStaminaStatus() != StaminaStatus.BREAK);
        assertEquals(60.0F, patch.getStamina());
        patch.dealStaminaDamage(arena.playerPatch(), 100.0F);
        // The second break raises max stamina from 60 to 105, a rise of 45.
        assertEquals(105.0F, patch.getMaxStamina());
    }

    @Test
    void startsNoAirAttackOnTheGround() {
        // Distance -1 turns off the arena's pinning, because the condition below pins both
        // entities itself with the player one block higher.
        GolemArena<EndGolem, EndGolemPatch> arena = new GolemArena<>(BTEntityType.END_GOLEM, EndGolemPatch.class, -1);
        // A block at y 63 for the golem to stand on at y 64.
        arena.level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        arena.level.m_46597_(new BlockPos(3, 64, 0), Blocks.f_50069_.m_49966_()); // Steve stands a step up
        // For up to 3000 ticks, none of the three Yamato air attacks may play.
        assertFalse(arena.tickUntil(3000, () -> {
            arena.golem.m_6034_(0.5, 64, 0.5);
            arena.player.m_6034_(3.5, 65, 0.5);
            return arena.played(EFNYamatoAnimations.YAMATO_AERIALRAVE_AUTO1) || arena.played(EFNYamatoAnimations.YAMATO_ORBIT_1)
                    || arena.played(EFNYamatoAnimations.YAMATO_AIRFLUSH);
        }));
        assertTrue(arena.played(EFNDodgeAnimations.YAMATO_STEP_U)); // the step up after which air attacks may follow
    }
}
