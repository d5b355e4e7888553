// Stand-in for the Aether's ValkyrieQueen: a plain living boss of its own type (the mod's mixin hooks its tick).
package com.aetherteam.aether.entity.monster.dungeon.boss;

import com.aetherteam.aether.entity.monster.dungeon.AbstractValkyrie;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ValkyrieQueen extends AbstractValkyrie {
    public ValkyrieQueen(EntityType<? extends ValkyrieQueen> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createQueenAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
