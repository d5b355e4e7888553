/*
 * Abstract base for bosses built on BaseSmallBossEntity: it supplies a default attribute set that
 * mixes vanilla and Epic Fight attributes, and it reports every subclass as in a fight.
 */
package com.garlania.tcr_bosses.entity.cataclysm;

import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public abstract class BaseBossEntity extends BaseSmallBossEntity{

    protected BaseBossEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The attributes every boss on this base starts from, unless it declares its own.
     */
    public static AttributeSupplier createAttributes() {
        // Starts from Mob.m_21552_() and adds five values: 1000 for f_22276_, 0.25 for f_22279_,
        // and Epic Fight impact 1.0, max stamina 15 and stamina regen 1.0. m_22265_ then turns the
        // builder into the supplier. The method is static, so a subclass's own createAttributes
        // hides it rather than overriding it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000D)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D)
                .m_22265_();
    }

    /**
     * Hard-wired to true, so every subclass counts as fighting whatever its state.
     */
    @Override
    public boolean isInFighting() {
        return true;
    }

}
