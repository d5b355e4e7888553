// Stand-in for Battle Towers' EndGolem (not served here): the end tower's golem.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EndGolem extends AbstractGolem {
    public EndGolem(EntityType<? extends EndGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.PURPLE);
        this.golemType = GolemType.END;
        this.BOSS_MUSIC = bossMusic(GolemType.END.music);
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
    }
}
