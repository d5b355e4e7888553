/*
 * Exercises the land golem's Epic Fight patch inside a GolemArena: its gear and greatsword
 * animation tree, its guard point, the stamina a parry costs, stun immunity once enraged, and
 * guarding followed by a counter. Each test builds a fresh arena and steers it by setting a health
 * ratio or the guard flag. It then waits with tickUntil, which is bounded by a tick count, for an
 * animation, a behaviour name or a stat change. The assertions then read the golem, its patch, the
 * player and the level.
 */
package com.garlania.tcr_bosses.entity.battle_tower.land_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.LandGolemFireballAttackGoal;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.registries.EFNItem;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Every test here builds its own GolemArena, so no state carries over from one test to the next.
 */
class LandGolemTest {

    @Test
    void fightsWithItsGreatswordTreeAndDiesWithoutDroppingItsGear() {
        // The gear and idle-animation checks that follow run before the test advances the arena at
        // all, so the golem must already be equipped when the arena is built.
        GolemArena<LandGolem, LandGolemPatch> arena = new GolemArena<>(BTEntityType.LAND_GOLEM, LandGolemPatch.class, 2);
        LandGolem golem = arena.golem;
        assertEquals(EFNItem.RUINSGREATSWORD.get(), golem.m_21205_().m_41720_());
        assertEquals(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DRAGONSLAYER).get(ArmorItem.Type.LEGGINGS).get(), golem.m_6844_(EquipmentSlot.LEGS).m_41720_());
        assertEquals(5, golem.m_21230_()); // the armour pieces are only worn, the base armour stays
        assertEquals(EFNGreatSwordAnimations.NG_GREATSWORD_IDLE, arena.patch.getAnimator().getLivingAnimation(LivingMotions.IDLE, null));
        // The goal list is searched by type, so the stomp and fireball goals must be missing
        // entirely, not just inactive.
        assertTrue(golem.f_21345_.getGoals().stream().noneMatch(g -> g instanceof GolemStompAttackGoal || g instanceof LandGolemFireballAttackGoal));

        // Player health is read first so that the wait demands both the AUTO1 swing and real
        // damage to the player within 600 ticks. Waiting on the animation alone would also pass on
        // a swing that never connects.
        float health = arena.player.m_21223_();
        assertTrue(arena.tickUntil(600, () -> arena.played(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO1) && arena.player.m_21223_() < health));

        // The 1.0E6 FELL_OUT_OF_WORLD hit is the kill. The death animation and the DEATH living
        // motion are expected right after it, with no tick in between.
        golem.m_6469_(DamageSource.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 1.0E6F);
        assertEquals(Animations.BIPED_DEATH, arena.playing());
        assertEquals(LivingMotions.DEATH, arena.patch.currentLivingMotion);
        // The body gets up to 30 ticks to be removed. The search for ItemEntity comes only after
        // that, so gear dropped during those death ticks would still be caught.
        arena.tickUntil(30, golem::m_213877_);
        assertTrue(golem.m_213877_());
        assertTrue(arena.level.getEntities().stream().noneMatch(e -> e instanceof ItemEntity));
    }

    @Test
    void guardPointVoidsHitsAndStunsStayShort() {
        GolemArena<LandGolem, LandGolemPatch> arena = new GolemArena<>(BTEntityType.LAND_GOLEM, LandGolemPatch.class, 5);
        // With health at half, up to 2000 ticks are allowed for the behaviour named GP to become
        // current.
        arena.healthRatio(0.5F);
        assertTrue(arena.tickUntil(2000, () -> "GP".equals(arena.behavior())));
        float health = arena.golem.m_21223_();
        // While GP is current, one plain player strike must leave health exactly unchanged, mark
        // the guard point as a success and play the CLASH sound.
        arena.player.m_5706_(arena.golem);
        assertEquals(health, arena.golem.m_21223_());
        assertTrue(arena.patch.isGpSucceed());
        assertTrue(arena.level.getSounds().stream().anyMatch(s -> s.sound() == EpicFightSounds.CLASH.get()));
        // a hit that bypasses invulnerability goes through the guard point
        assertTrue(arena.golem.m_6469_(DamageSource.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 1.0F));

        // m_21195_ is given FULL_STUN_IMMUNITY before the stun. The LONG stun asks for 3.0, yet
        // BIPED_HIT_LONG is expected to last exactly 0.85 (0.6 + 0.25).
        arena.golem.m_21195_(CEMobEffects.FULL_STUN_IMMUNITY.get());
        assertTrue(arena.patch.applyStun(StunType.LONG, 3.0F));
        assertEquals(Animations.BIPED_HIT_LONG, arena.playing());
        assertEquals(0.6F + 0.25F, arena.patch.getAnimator().getPlayerFor(null).getTotalTime(), 1.0E-4);
    }

    @Test
    void parriesCostStaminaAndEnragedGolemIsNeverStunned() {
        GolemArena<LandGolem, LandGolemPatch> arena = new GolemArena<>(BTEntityType.LAND_GOLEM, LandGolemPatch.class, 2);
        arena.guard(true);
        // With guard on, the wait ends at the first drop of stamina below 30. The exact 29.25 (30
        // × 0.975) shows that one parry took 2.5% of it.
        assertTrue(arena.tickUntil(600, () -> arena.patch.getStamina() < 30.0F));
        assertEquals(30.0F * 0.975F, arena.patch.getStamina(), 1.0E-4);

        arena.healthRatio(0.45F);
        // At 45% health a single player strike is enough to put the golem into its enraged state.
        arena.player.m_5706_(arena.golem);
        assertTrue(arena.golem.isEnraged());
        // The condition holds at once. The immunity is checked only after this step, and a SHORT
        // stun of just 0.1 must then be refused.
        arena.tickUntil(1, () -> true);
        assertTrue(arena.golem.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get()));
        assertFalse(arena.patch.applyStun(StunType.SHORT, 0.1F));
    }

    @Test
    void guardsAgainstAnAttackingPlayerAndCountersTheSecondGuardedHit() {
        GolemArena<LandGolem, LandGolemPatch> arena = new GolemArena<>(BTEntityType.LAND_GOLEM, LandGolemPatch.class, 3.5);
        assertTrue(arena.tickUntil(3000, () -> {
            // The test getLevel() % 3 == 0 also holds at level 0, so the swing restarts whenever
            // the player is idle as well as at every state level divisible by 3.
            if (arena.playerPatch().getEntityState().getLevel() % 3 == 0) { // the player keeps swinging (out of reach)
                arena.playerPatch().playAnimationSynchronized(AnimationsX.LONGSWORD_AUTO1, 0.0F);
            }
            // getCurrentBehavior is checked for null before isGuarding because no behaviour may be
            // running while the wait goes on.
            return BehaviorUtils.getCurrentBehavior(arena.patch) != null && BehaviorUtils.getCurrentBehavior(arena.patch).isGuarding();
        }));
        // Health is taken once, before two strikes in a row. The first strike lands on the guard,
        // playing GREATSWORD_GUARD_HIT and spending stamina. The second strike triggers the
        // counter.
        float health = arena.golem.m_21223_();
        arena.player.m_5706_(arena.golem);
        assertEquals(AnimationsX.GREATSWORD_GUARD_HIT, arena.playing());
        assertTrue(arena.patch.getStamina() < 30.0F);
        arena.player.m_5706_(arena.golem);
        // The comparison is against the health read before the first strike, so neither guarded
        // hit may have cost anything.
        assertEquals(health, arena.golem.m_21223_());
        assertTrue(arena.played(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1) || arena.played(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2));
        // Whichever of the two counter-hit animations played, the golem must already be in
        // NG_GREATSWORD_DASH and hold FULL_STUN_IMMUNITY.
        assertEquals(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, arena.playing());
        assertTrue(arena.golem.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get()));
    }
}
