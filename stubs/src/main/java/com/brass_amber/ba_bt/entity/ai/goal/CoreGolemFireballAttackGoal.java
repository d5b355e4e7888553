// Stand-in for Battle Towers' CoreGolemFireballAttackGoal: an awake golem throws fire at a target
// within 16 blocks every 60 ticks (the hit sets the target burning).
package com.brass_amber.ba_bt.entity.ai.goal;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class CoreGolemFireballAttackGoal extends Goal {
    private final AbstractGolem golem;
    private int cooldown;

    public CoreGolemFireballAttackGoal(AbstractGolem golem) {
        this.golem = golem;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.golem.m_5448_();
        return this.golem.isAwake() && target != null && target.m_6084_() && this.golem.m_20280_(target) <= 16 * 16;
    }

    @Override
    public void m_8037_() {
        if (--this.cooldown > 0) {
            return;
        }
        this.cooldown = 60;
        LivingEntity target = this.golem.m_5448_();
        target.m_20254_(5);
        target.m_6469_(this.golem.m_269291_().m_269333_(this.golem), (float) this.golem.m_21133_(Attributes.f_22281_) * 0.5F);
    }
}
