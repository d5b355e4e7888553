// Stand-in for Battle Towers' OceanGolem (not served here): the ocean tower's golem. It has its
// own move control and water navigation, and calls drowned to its side when hurt.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.level.Level;

public class OceanGolem extends AbstractGolem {
    private int lastDrownedTick = -200;

    public OceanGolem(EntityType<? extends OceanGolem> type, Level level) {
        super(type, level, BossEvent.BossBarColor.BLUE);
        this.golemType = GolemType.OCEAN;
        this.BOSS_MUSIC = bossMusic(GolemType.OCEAN.music);
        this.f_21342_ = new GolemSwimMoveControl(this);
    }

    @Override
    protected void addBehaviorGoals() {
        this.f_21345_.m_25352_(1, new GolemStompAttackGoal(this));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && this.m_9236_() instanceof ServerLevel serverLevel && this.f_19797_ - this.lastDrownedTick >= 200) {
            this.lastDrownedTick = this.f_19797_;
            this.spawnDrowned(serverLevel);
        }
        return hurt;
    }

    /** Spawns two drowned beside the golem. */
    public void spawnDrowned(ServerLevel level) {
        for (int i = 0; i < 2; i++) {
            Drowned drowned = EntityType.f_20562_.m_20615_(level);
            if (drowned != null) {
                drowned.m_6034_(this.m_20185_() + (i == 0 ? 2 : -2), this.m_20186_(), this.m_20189_());
                level.m_7967_(drowned);
            }
        }
    }

    /** Its swim control: the stand-in world has no water, so it moves as the plain control does. */
    public static class GolemSwimMoveControl extends MoveControl {
        public GolemSwimMoveControl(Mob mob) {
            super(mob);
        }
    }
}
