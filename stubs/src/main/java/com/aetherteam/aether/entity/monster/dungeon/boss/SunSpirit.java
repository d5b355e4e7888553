// Stand-in for the Aether's SunSpirit: a plain living boss of its own type (the mod's mixin hooks its tick).
package com.aetherteam.aether.entity.monster.dungeon.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class SunSpirit extends PathfinderMob {
    public SunSpirit(EntityType<? extends SunSpirit> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createSunSpiritAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 50.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
