/*
 * Fights the core golem through GolemArena with the player pinned 2 blocks away. The first test
 * checks its tachi and ronin helmet, that the stomp and fireball goals are gone and that the tachi
 * auto attack plays. It then lowers health to 60% and has the player guard, waiting for the
 * counter animation to check the finisher's behavior name and the stamina left. The second test
 * checks that stun immunity begins at the second stun and wears off once the player is removed.
 */
package com.garlania.tcr_bosses.entity.battle_tower.core_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brass_amber.ba_bt.entity.ai.goal.CoreGolemFireballAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.hm.efn.registries.EFNItem;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import net.shelmarow.combat_evolution.gameassets.ShieldCounterAnimations;
import org.junit.jupiter.api.Test;
import yesman.epicfight.world.damagesource.StunType;

class CoreGolemTest {

    @Test
    void fightsWithTheTachiAndItsParriedFinisherIsCountered() {
        GolemArena<CoreGolem, CoreGolemPatch> arena = new GolemArena<>(BTEntityType.CORE_GOLEM, CoreGolemPatch.class, 2);
        assertEquals(EFNItem.CO_TACHI.get(), arena.golem.m_21205_().m_41720_());
        assertEquals(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.RONIN).get(ArmorItem.Type.HELMET).get(), arena.golem.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // Neither Battle Towers attack goal may remain among the golem's goals.
        assertTrue(arena.golem.f_21345_.getGoals().stream().noneMatch(g -> g instanceof GolemStompAttackGoal || g instanceof CoreGolemFireballAttackGoal));
        assertTrue(arena.tickUntil(600, () -> arena.played(EFNTachiAnimations.NF_TACHI_AUTO1)));

        // below 65% health its rushing combo opens with a guarded (blocked) last swing into the named finisher
        arena.healthRatio(0.6F);
        arena.guard(true);
        float max = arena.patch.getMaxStamina();
        float[] before = {0};
        // Stamina is reset to max on every tick without the counter, so the 0.75 check below
        // measures only the cost of being countered.
        assertTrue(arena.tickUntil(2000, () -> {
            boolean countered = arena.playing() == ShieldCounterAnimations.COUNTERED;
            if (!countered) {
                arena.patch.setStamina(max);
            }
            return countered;
        }));
        assertEquals("一文字派生尾刀", arena.behavior());
        // Three quarters of max stamina must remain; for a max of 20, that is 15.
        assertEquals(max * 0.75F, arena.patch.getStamina(), 1.0E-3);
    }

    @Test
    void fromTheSecondStunItIsImmuneToStuns() {
        GolemArena<CoreGolem, CoreGolemPatch> arena = new GolemArena<>(BTEntityType.CORE_GOLEM, CoreGolemPatch.class, 2);
        // The first short stun lands and does not yet grant full stun immunity.
        assertTrue(arena.patch.applyStun(StunType.SHORT, 1.0F));
        assertFalse(arena.golem.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get()));
        assertTrue(arena.patch.applyStun(StunType.SHORT, 1.0F));
        // After the second stun, a long stun is refused.
        assertFalse(arena.patch.applyStun(StunType.LONG, 1.0F));
        // the count wears off one stun per 60 quiet ticks (and the 80-tick immunity ends)
        arena.distance = -1;
        // With pinning off and the player removed, nothing hits the golem during the quiet ticks.
        arena.level.removeEntity(arena.player);
        // 130 ticks covers two 60-tick steps (120), which clear the count of two, and also
        // outlasts the 80-tick immunity.
        arena.tickUntil(130, () -> false);
        assertTrue(arena.patch.applyStun(StunType.SHORT, 1.0F));
        // A new first stun again grants no immunity.
        assertFalse(arena.golem.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get()));
    }
}
