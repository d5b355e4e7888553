// Stand-in for Minecraft's TargetGoal (not served here): keeps the mob's target while it stays
// attackable, within follow range and (with mustSee) not unseen for too long.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft's TargetGoal, mustReach is ignored and no reachability is ever checked.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob
    protected final boolean f_26136_; // mustSee
    protected LivingEntity f_26137_; // targetMob
    protected int f_26138_ = 60; // unseenMemoryTicks
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this(mob, mustSee);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_() != null ? this.f_26135_.m_5448_() : this.f_26137_;
        // Unlike Minecraft, a teammate target is not dropped here.
        if (target == null || !target.m_6084_() || target.m_5833_() || target instanceof Player player && player.m_7500_()) {
            return false;
        }
        double range = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > range * range) {
            return false;
        }
        if (this.f_26136_) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.f_26138_) {
                return false;
            }
        }
        this.f_26135_.m_6710_(target);
        return true;
    }

    /** getFollowDistance */
    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
        this.unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    /** canAttack: a target passing the conditions. */
    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        // Minecraft also checks the mob's restriction area here; this stub does not.
        return target != null && conditions.m_26885_(this.f_26135_, target);
    }
}
