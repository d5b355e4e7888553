/*
 * Boss entity whose death is gated on the EFFECTGHOST_SICKNESS effect: shouldNotDie is true
 * whenever m_21023_ reports the effect absent. While that gate is closed, m_21153_ discards values
 * at or below zero and m_6667_ returns before the superclass. Both overrides call the same check,
 * so applying the effect opens both paths together.
 */
package com.garlania.tcr_bosses.entity.cataclysm.maledictus;

import com.github.L_Ender.cataclysm.init.ModEffect;
import com.github.L_Ender.cataclysm.init.ModSounds;
import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class MaledictusHumanoid extends BaseBossEntity {

    public MaledictusHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier createAttributes() {
        // Base values: 1000 for f_22276_, 0.25 for f_22279_, and Epic Fight impact 1, max stamina
        // 15 and stamina regen 1.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000D)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D)
                .m_22265_();
    }

    @Override
    public void m_21153_(float pHealth) {
        // Values such as 0 or -5 are discarded whole rather than clamped, so the previous value
        // stays. Positive values such as 0.5 always pass to super.
        if (pHealth <= 0 && shouldNotDie()) {
            return;
        }
        super.m_21153_(pHealth);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        if (shouldNotDie()) {
            return;
        }
        super.m_6667_(pDamageSource);
    }

    // Can only die while afflicted with ghost sickness
    public boolean shouldNotDie() {
        // The gate is re-evaluated on every call with no stored flag, so it opens as soon as the
        // effect is applied and closes again when the effect ends.
        return !m_21023_(ModEffect.EFFECTGHOST_SICKNESS.get());
    }

    @Override
    public SoundEvent getBGM() {
        return ModSounds.MALEDICTUS_MUSIC.get();
    }

}
