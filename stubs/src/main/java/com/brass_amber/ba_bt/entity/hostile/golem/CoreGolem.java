// Stand-in for Battle Towers' CoreGolem (not served here): the core tower's golem.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.CoreGolemFireballAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CoreGolem extends AbstractGolem {
    public CoreGolem(EntityType<? extends CoreGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.RED);
        this.golemType = GolemType.CORE;
        this.BOSS_MUSIC = bossMusic(GolemType.CORE.music);
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
        this.f_21345_.m_25352_(2, new CoreGolemFireballAttackGoal(this));
    }
}
