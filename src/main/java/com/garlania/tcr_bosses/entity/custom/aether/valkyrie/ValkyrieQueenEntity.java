/*
 * Defines a small boss that keeps the inherited BaseSmallBossEntity behaviour and only supplies
 * its own boss music, attribute values, hurt sound and death sound, all taken from the Aether
 * sound registry. createAttributes is static, so its values are fixed for the entity type rather
 * than set per instance.
 */
package com.garlania.tcr_bosses.entity.custom.aether.valkyrie;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class ValkyrieQueenEntity extends BaseSmallBossEntity {
    public ValkyrieQueenEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public SoundEvent getBGM() {
        // The Aether Valkyrie Queen track is looked up from its registry holder on every call
        // rather than cached.
        return AetherSoundEvents.MUSIC_BOSS_VALKYRIE_QUEEN.get();
    }

    public static AttributeSupplier createAttributes() {
        // These five values are identical to those in CitadelKeeperEntity's builder, so editing
        // one builder leaves the other unchanged.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15.0D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D).m_22265_();
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // The same hurt sound is returned for every damage source; the argument is never read.
        return AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_HURT.get();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_DEATH.get();
    }
}
