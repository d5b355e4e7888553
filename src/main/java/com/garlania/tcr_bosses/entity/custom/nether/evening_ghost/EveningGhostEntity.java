/*
 * Defines a small boss that wears the full EVENING_GHOST armor set from FAArmorItems as soon as it
 * is constructed. It plays BTSoundEvents' core golem fight track as its boss music and Iron's
 * Spellbooks' fire boss sound on death. Its health value of 1000 is ten times that of the other
 * entities here.
 */
package com.garlania.tcr_bosses.entity.custom.nether.evening_ghost;

import com.brass_amber.ba_bt.sound.BTSoundEvents;
import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class EveningGhostEntity extends BaseSmallBossEntity {

    @Override
    protected int fieldRadius() {
        // Replaces the inherited field radius with 13.
        return 13;
    }

    public EveningGhostEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Each of the four slots gets an item from the EVENING_GHOST set that matches its
        // ArmorItem.Type. Because the registry holders are resolved with get() inside the
        // constructor, every new instance starts with the whole set already equipped.
        this.m_8061_(EquipmentSlot.HEAD, FAArmorItems.getArmorItem(FAArmorSet.EVENING_GHOST, ArmorItem.Type.HELMET).get().m_7968_());
        this.m_8061_(EquipmentSlot.CHEST, FAArmorItems.getArmorItem(FAArmorSet.EVENING_GHOST, ArmorItem.Type.CHESTPLATE).get().m_7968_());
        this.m_8061_(EquipmentSlot.LEGS, FAArmorItems.getArmorItem(FAArmorSet.EVENING_GHOST, ArmorItem.Type.LEGGINGS).get().m_7968_());
        this.m_8061_(EquipmentSlot.FEET, FAArmorItems.getArmorItem(FAArmorSet.EVENING_GHOST, ArmorItem.Type.BOOTS).get().m_7968_());
    }

    @Override
    public SoundEvent getBGM() {
        // Boss music is borrowed from BTSoundEvents' core golem fight track.
        return BTSoundEvents.MUSIC_CORE_GOLEM_FIGHT.get();
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15.0D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D).m_22265_();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        // Only the death sound is overridden here; the hurt and idle sounds stay as inherited.
        return SoundRegistry.FIRE_BOSS_DEATH.get();
    }

}
