/*
 * Checks the nether golem's patch in a GolemArena. It covers the dual-sword gear and idle
 * animation, the skill and its extension once health is below 75%, and stun immunity during an
 * attack's recovery. It also covers the stamina a parry costs, a stun count that ends in full
 * immunity, and an execution once the golem is enraged. Each test drives the arena through a
 * health ratio, the guard flag or a golem state, then waits with bounded tickUntil calls.
 */
package com.garlania.tcr_bosses.entity.battle_tower.nether_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.registries.EFNItem;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

class NetherGolemTest {

    @Test
    void fightsWithDualSwordsAndCountsItsStuns() {
        GolemArena<NetherGolem, NetherGolemPatch> arena = new GolemArena<>(BTEntityType.NETHER_GOLEM, NetherGolemPatch.class, 2);
        assertEquals(EFNItem.AETHERIAL_DUSK_DUALSWORD.get(), arena.golem.m_21205_().m_41720_());
        assertEquals(EFNDualSwordAnimations.NF_DUAL_IDLE, arena.patch.getAnimator().getLivingAnimation(LivingMotions.IDLE, null));
        // below 75% health, close by, its skill root (priority 2) opens and its extension cuts in at recovery
        arena.healthRatio(0.7F);
        // Only the extension is awaited, with a 100-tick limit. The root skill must also be found
        // among the played animations, so both had to run inside that window.
        assertTrue(arena.tickUntil(100, () -> arena.played(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND)));
        assertTrue(arena.played(EFNDualSwordAnimations.NF_DUAL_SKILL));
        // in an attack's recovery (state level 3) it cannot be stunned
        assertTrue(arena.tickUntil(600, () -> arena.patch.getEntityState().getLevel() == 3));
        assertTrue(arena.golem.m_21023_(EpicFightMobEffects.STUN_IMMUNITY.get()));

        arena.guard(true);
        float max = arena.patch.getMaxStamina();
        // The first drop is expected to be max × 0.965, which is 3.5% of the maximum. For a
        // maximum of 100 that would read 96.5.
        assertTrue(arena.tickUntil(600, () -> arena.patch.getStamina() < max));
        assertEquals(max * (1 - 0.035F), arena.patch.getStamina(), 1.0E-3);

        // After m_21195_ the count starts over. The first SHORT stun lands and leaves no
        // FULL_STUN_IMMUNITY. The second still lands but adds that effect with an m_19564_ value
        // of 10. The third is refused.
        arena.golem.m_21195_(CEMobEffects.FULL_STUN_IMMUNITY.get());
        assertTrue(arena.patch.applyStun(StunType.SHORT, 0.5F));
        assertFalse(arena.golem.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get()));
        assertTrue(arena.patch.applyStun(StunType.SHORT, 0.5F));
        assertEquals(10, arena.golem.m_21124_(CEMobEffects.FULL_STUN_IMMUNITY.get()).m_19564_());
        assertFalse(arena.patch.applyStun(StunType.SHORT, 0.5F));
    }

    @Test
    void executesItsTargetOnceEnraged() {
        GolemArena<NetherGolem, NetherGolemPatch> arena = new GolemArena<>(BTEntityType.NETHER_GOLEM, NetherGolemPatch.class, 2);
        arena.golem.setGolemState(AbstractGolem.ENRAGED);
        // The expected strike is the golem's m_21133_(Attributes.f_22281_) value times 2.5.
        float strike = (float) arena.golem.m_21133_(Attributes.f_22281_) * 2.5F;
        // A one-element array lets the lambda keep the last health reading. The expression
        // health[0] - (health[0] = ...) yields the drop since the previous check and stores the
        // new value in the same step, so only a single drop of exactly strike matches.
        float[] health = {arena.player.m_21223_()};
        assertTrue(arena.tickUntil(600, () -> health[0] - (health[0] = arena.player.m_21223_()) == strike && arena.played(EFNSkillAnimations.EXECUTION)));
        // The execution must leave the player's own animation player on BIPED_HIT_LONG.
        assertEquals(Animations.BIPED_HIT_LONG, arena.playerPatch().getAnimator().getPlayerFor(null).getAnimation());
    }
}
