/*
 * Concrete small boss that builds itself wearing all four pieces of the GILDED_HUNT armor set. It
 * uses an Aether sun spirit track as the boss music that the base class's tick plays, and sun
 * spirit sounds for hurt and death. Its attribute set, built by createAttributes, adds health,
 * speed and three Epic Fight values to the Mob defaults.
 */
package com.garlania.tcr_bosses.entity.custom.aether.gilded_hunter;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class GildedHunterEntity extends BaseSmallBossEntity {

    public GildedHunterEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // Each slot gets a fresh stack from m_7968_() on the item that .get() resolves, so the
        // armor item suppliers must resolve whenever an instance is constructed.
        this.m_8061_(EquipmentSlot.HEAD, FAArmorItems.getArmorItem(FAArmorSet.GILDED_HUNT, ArmorItem.Type.HELMET).get().m_7968_());
        this.m_8061_(EquipmentSlot.CHEST, FAArmorItems.getArmorItem(FAArmorSet.GILDED_HUNT, ArmorItem.Type.CHESTPLATE).get().m_7968_());
        this.m_8061_(EquipmentSlot.LEGS, FAArmorItems.getArmorItem(FAArmorSet.GILDED_HUNT, ArmorItem.Type.LEGGINGS).get().m_7968_());
        this.m_8061_(EquipmentSlot.FEET, FAArmorItems.getArmorItem(FAArmorSet.GILDED_HUNT, ArmorItem.Type.BOOTS).get().m_7968_());
    }

    @Override
    public SoundEvent getBGM() {
        // Consumed by BaseSmallBossEntity.m_8119_, which passes it to BossMusicPlayer with range
        // 32.
        return AetherSoundEvents.MUSIC_BOSS_SUN_SPIRIT.get();
    }

    public static AttributeSupplier createAttributes() {
        // Starts from Mob.m_21552_() and sets f_22276_ to 100, f_22279_ to 0.25, IMPACT to 1,
        // MAX_STAMINA to 15 and STAMINA_REGEN to 1. The float literals are widened to double.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1d)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15f)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1f)
                .m_22265_();
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return AetherSoundEvents.ENTITY_SUN_SPIRIT_HURT.get();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        // Paired with the hurt sound, so dying uses the sun spirit death sound.
        return AetherSoundEvents.ENTITY_SUN_SPIRIT_DEATH.get();
    }

}
