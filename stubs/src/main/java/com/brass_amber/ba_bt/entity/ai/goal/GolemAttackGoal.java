// Shared part of the Battle Towers golem attack-goal stand-ins (not a Battle Towers class): an awake golem
// whose live target is within range acts on it every cooldownTicks.
package com.brass_amber.ba_bt.entity.ai.goal;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

abstract class GolemAttackGoal extends Goal {
    protected final AbstractGolem golem;
    private final double range;
    private final int cooldownTicks;
    private int cooldown;

    GolemAttackGoal(AbstractGolem golem, double range, int cooldownTicks) {
        this.golem = golem;
        this.range = range;
        this.cooldownTicks = cooldownTicks;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.golem.m_5448_();
        return this.golem.isAwake() && target != null && target.m_6084_() && this.golem.m_20280_(target) <= this.range * this.range;
    }

    @Override
    public void m_8037_() {
        if (--this.cooldown > 0) {
            return;
        }
        this.cooldown = this.cooldownTicks;
        this.attack(this.golem.m_5448_());
    }

    protected abstract void attack(LivingEntity target);

    /** A fireball hit: the target burns and takes half the golem's attack damage. */
    protected void fireball(LivingEntity target) {
        target.m_20254_(5);
        target.m_6469_(this.golem.m_269291_().m_269333_(this.golem), (float) this.golem.m_21133_(Attributes.f_22281_) * 0.5F);
    }
}
