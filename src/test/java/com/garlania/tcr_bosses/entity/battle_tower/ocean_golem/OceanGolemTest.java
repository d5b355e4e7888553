/*
 * Checks the ocean golem's patch in a GolemArena. It wields the vanilla item Items.f_42713_ and
 * wears an OLD_KNIGHT helmet. The motion tree that reaches TRIDENT_AUTO1 comes from the patch's
 * custom builder. A parry costs stamina, and a LONG stun plays a fixed-length BIPED_HIT_LONG.
 */
package com.garlania.tcr_bosses.entity.battle_tower.ocean_golem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.GolemArena;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.StunType;

class OceanGolemTest {

    @Test
    void fightsWithTheTridentTreeOfItsCustomBuilderAndPaysForParries() {
        GolemArena<OceanGolem, OceanGolemPatch> arena = new GolemArena<>(BTEntityType.OCEAN_GOLEM, OceanGolemPatch.class, 2);
        assertEquals(Items.f_42713_, arena.golem.m_21205_().m_41720_());
        assertEquals(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.OLD_KNIGHT).get(ArmorItem.Type.HELMET).get(), arena.golem.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // no builder is mapped for the trident: the tree comes from getCustomWeaponMotionBuilder
        assertTrue(arena.tickUntil(600, () -> arena.played(AnimationsX.TRIDENT_AUTO1)));

        arena.guard(true);
        float max = arena.patch.getMaxStamina();
        assertTrue(arena.tickUntil(600, () -> arena.patch.getStamina() < max));
        // One parry costs 5% of the maximum. With a maximum of 100, stamina would read 95.
        assertEquals(max * 0.95F, arena.patch.getStamina(), 1.0E-4);

        // The LONG stun asks for 2.0, yet the expected total time is the same 0.85 (0.6 + 0.25)
        // that the land golem test expects for a request of 3.0.
        assertTrue(arena.patch.applyStun(StunType.LONG, 2.0F));
        assertEquals(Animations.BIPED_HIT_LONG, arena.playing());
        assertEquals(0.6F + 0.25F, arena.patch.getAnimator().getPlayerFor(null).getTotalTime(), 1.0E-4);
    }
}
