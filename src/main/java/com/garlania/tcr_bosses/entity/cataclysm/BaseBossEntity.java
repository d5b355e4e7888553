package com.garlania.tcr_bosses.entity.cataclysm;

import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class BaseBossEntity extends BaseSmallBossEntity{

    protected BaseBossEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Always reports being in a fight, so every boss built on this base is treated as engaged
     * regardless of target or range.
     */
    @Override
    public boolean isInFighting() {
        return true;
    }

}
