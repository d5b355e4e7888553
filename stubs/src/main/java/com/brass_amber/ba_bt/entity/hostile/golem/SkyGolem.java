// Stand-in for Battle Towers' SkyGolem (not served here): the sky tower's golem.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SkyGolem extends AbstractGolem {
    public SkyGolem(EntityType<? extends SkyGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.WHITE);
        this.golemType = GolemType.SKY;
        this.BOSS_MUSIC = bossMusic(GolemType.SKY.music);
        // It floats and passes through blocks.
        this.m_20242_(true);
        this.f_19794_ = true;
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
    }
}
