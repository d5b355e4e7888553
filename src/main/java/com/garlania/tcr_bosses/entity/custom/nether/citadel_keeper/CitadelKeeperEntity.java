/*
 * Defines a regular mob on BaseMobEntity, not the small-boss base, that takes its display name and
 * all its sounds from Iron's Spellbooks registries. It widens the inherited damage immunity by one
 * tag, and m_5825_ returns true unconditionally.
 */
package com.garlania.tcr_bosses.entity.custom.nether.citadel_keeper;

import com.garlania.tcr_bosses.entity.custom.BaseMobEntity;

import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class CitadelKeeperEntity extends BaseMobEntity {

    public CitadelKeeperEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15.0D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D).m_22265_();
    }

    @NotNull
    public Component m_7755_() {
        // The key is in the irons_spellbooks namespace, so the shown name comes from that mod's
        // translations rather than from this one's.
        return Component.m_237115_("entity.irons_spellbooks.citadel_keeper");
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundRegistry.KEEPER_DEATH.get();
    }

    public void m_8032_() {
        // Multiplying by 0.1F maps the bounds 5 and 10 to 0.5 and 1.0, so the third argument
        // varies from call to call while the second stays at 1.0.
        this.m_5496_(this.m_7515_(), 1.0F, Mth.m_216287_(this.m_217043_(), 5, 10) * 0.1F);
    }

    @NotNull
    protected SoundEvent m_7515_() {
        return SoundRegistry.KEEPER_IDLE.get();
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundRegistry.KEEPER_HURT.get();
    }

    protected void m_7355_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Position and block state are ignored, and every step plays KEEPER_STEP with the same
        // fixed 0.25 and 1.0.
        this.m_5496_(SoundRegistry.KEEPER_STEP.get(), 0.25F, 1.0F);
    }

    @Override
    public boolean m_6673_(@NotNull DamageSource pSource) {
        // The tag test runs only when the inherited check is false, and either check being true
        // makes the result true, so this can add immunities but never remove any.
        return super.m_6673_(pSource) || pSource.m_269533_(DamageTypeTags.f_268549_);
    }

    public boolean m_5825_() {
        return true;
    }

}
