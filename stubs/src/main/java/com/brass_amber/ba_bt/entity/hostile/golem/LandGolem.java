// Stand-in for Battle Towers' LandGolem (not served here): the land tower's golem.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.LandGolemFireballAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LandGolem extends AbstractGolem {
    public LandGolem(EntityType<? extends LandGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.GREEN);
        this.golemType = GolemType.LAND;
        this.BOSS_MUSIC = bossMusic(GolemType.LAND.music);
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
        this.f_21345_.m_25352_(2, new LandGolemFireballAttackGoal(this));
    }
}
