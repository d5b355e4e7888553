/*
 * Checks the sky golem's patch in a GolemArena. It covers the sword-and-shield gear, the aerial
 * strikes below 30% health, and a doorway block whose INVISIBLE property follows whether the golem
 * has a target and whether it is alive. It also covers a sheath attack that clashes with incoming
 * strikes, a stun count that stops at two, and a roar whose push on the player is checked to an
 * exact figure. Tests wait with bounded tickUntil calls on animations, behaviour names and
 * behaviour time.
 */
package com.garlania.tcr_bosses.entity.battle_tower.sky_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aetherteam.aether.block.dungeon.DoorwayBlock;
import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;
import com.garlania.tcr_bosses.gameassets.TCRBAnimations;
import com.hm.efn.registries.EFNItem;
import com.legacy.lost_aether.registry.LCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.damagesource.StunType;

class SkyGolemTest {

    @Test
    void fightsWithSwordAndShieldStrikesFromTheAirAndOpensItsDoorways() {
        GolemArena<SkyGolem, SkyGolemPatch> arena = new GolemArena<>(BTEntityType.SKY_GOLEM, SkyGolemPatch.class, 2);
        SkyGolem golem = arena.golem;
        assertEquals(EFNItem.SWORD_OF_PIONEER.get(), golem.m_21205_().m_41720_());
        assertEquals(LCItems.shield_of_emile, golem.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        // Both flags must be false, so the golem stays subject to gravity even though it strikes
        // from the air.
        assertFalse(golem.isNoGravity() || golem.f_19794_);
        // The constant and the animation manager's lookup by its registered name must return the
        // very same instance.
        assertSame(TCRBAnimations.AIR_STRIKE_C, AnimationManager.byName("tcr_bosses:biped/air_strike_c"));

        // The doorway is built and placed at a fixed position with INVISIBLE set to true, so a
        // later change to that property shows what the golem did to it.
        BlockPos door = new BlockPos(12, 70, -15);
        DoorwayBlock doorway = new DoorwayBlock(BlockBehaviour.Properties.m_284310_());
        arena.level.m_46597_(door, doorway.m_49966_().m_61124_(DoorwayBlock.INVISIBLE, true));
        // At 30% health the aerial strike C is awaited for up to 400 ticks and must also hurt the
        // player. The rising strike has to have played along the way.
        arena.healthRatio(0.3F);
        float health = arena.player.m_21223_();
        assertTrue(arena.tickUntil(400, () -> arena.played(TCRBAnimations.AIR_STRIKE_C) && arena.player.m_21223_() < health));
        assertTrue(arena.played(TCRBAnimations.AIR_STRIKE_RISING));
        assertFalse(arena.level.m_8055_(door).m_61143_(DoorwayBlock.INVISIBLE)); // shown since it got its target

        // The arena's distance is set to -1 and the player is removed from the level. The
        // condition never holds, so the whole two-tick limit runs.
        arena.distance = -1;
        arena.level.removeEntity(arena.player);
        arena.tickUntil(2, () -> false);
        assertTrue(arena.level.m_8055_(door).m_61143_(DoorwayBlock.INVISIBLE)); // hidden once the target is lost
        // The door is written again from m_49966_() without the INVISIBLE override before the
        // lethal hit.
        arena.level.m_46597_(door, doorway.m_49966_());
        golem.m_6469_(DamageSource.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 1.0E6F);
        assertTrue(arena.level.m_8055_(door).m_61143_(DoorwayBlock.INVISIBLE)); // and on death
    }

    @Test
    void sheathAttackClashesAndStunsAreCounted() {
        GolemArena<SkyGolem, SkyGolemPatch> arena = new GolemArena<>(BTEntityType.SKY_GOLEM, SkyGolemPatch.class, 2);
        arena.healthRatio(0.82F);
        // in the first 12 ticks of its 100-tick hold only a target that attacks draws it: Steve stands idle
        assertTrue(arena.tickUntil(20000, () -> {
            CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(arena.patch);
            // A behaviour time of 100 marks the start of the hold described above. The 20000-tick
            // limit leaves room for that behaviour to be picked.
            return current != null && current.getBehaviorTime() == 100;
        }));
        // Eleven ticks stay inside the 12-tick window, and during them the idle player must not
        // draw the sheath attack.
        assertFalse(arena.tickUntil(11, () -> "sheath_attack".equals(arena.behavior())));
        // The sheath attack is accepted only while the state level is below 3, which the nether
        // golem test calls an attack's recovery.
        assertTrue(arena.tickUntil(20000, () -> "sheath_attack".equals(arena.behavior()) && arena.patch.getEntityState().getLevel() < 3));
        float health = arena.golem.m_21223_();
        // A player strike during the sheath attack must clash: health is unchanged and a CLASH
        // sound is recorded in the level.
        arena.player.m_5706_(arena.golem);
        assertEquals(health, arena.golem.m_21223_());
        assertTrue(arena.level.getSounds().stream().anyMatch(s -> s.sound() == EpicFightSounds.CLASH.get()));

        arena.golem.m_21195_(CEMobEffects.FULL_STUN_IMMUNITY.get());
        // After m_21195_, two stuns land and the third is refused even though it is LONG. As with
        // the nether golem, the count stops at two.
        assertTrue(arena.patch.applyStun(StunType.SHORT, 1.0F));
        assertTrue(arena.patch.applyStun(StunType.SHORT, 1.0F));
        assertFalse(arena.patch.applyStun(StunType.LONG, 1.0F));
    }

    @Test
    void roarPushesOutwardLessWithDistance() {
        GolemArena<SkyGolem, SkyGolemPatch> arena = new GolemArena<>(BTEntityType.SKY_GOLEM, SkyGolemPatch.class, 3);
        arena.healthRatio(0.45F);
        // The wait ends once the player carries the f_19591_ effect, with health at 45% and the
        // arena built with 3.
        assertTrue(arena.tickUntil(20000, () -> arena.player.m_21023_(MobEffects.f_19591_)));
        // The expected value is 0.75 × (4 − 3) / 4 = 0.1875, using the same 3 given to the arena.
        // It is compared with the f_82479_ component of m_20184_().
        assertEquals(0.75 * (4 - 3) / 4, arena.player.m_20184_().f_82479_, 1.0E-6);
    }
}
