// Stand-in for Battle Towers' NetherGolem (not served here): the nether tower's golem.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NetherGolem extends AbstractGolem {
    public NetherGolem(EntityType<? extends NetherGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.RED);
        this.golemType = GolemType.NETHER;
        this.BOSS_MUSIC = bossMusic(GolemType.NETHER.music);
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
    }
}
