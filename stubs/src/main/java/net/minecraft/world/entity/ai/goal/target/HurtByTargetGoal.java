// Stand-in for Minecraft's HurtByTargetGoal (not served here): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.getLastHurtByMob();
        // Vanilla also rejects a player attacker while the universal-anger game rule is on. This
        // stub makes no such check.
        if (attacker == null || this.f_26135_.getLastHurtByMobTimestamp() == this.timestamp) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isInstance(attacker)) {
                return false;
            }
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    @Override
    public void m_8056_() {
        // Vanilla can also alert nearby mobs of the same type here. This stub never does.
        this.f_26135_.m_6710_(this.f_26135_.getLastHurtByMob());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.getLastHurtByMobTimestamp();
        this.f_26138_ = 300;
        super.m_8056_();
    }
}
