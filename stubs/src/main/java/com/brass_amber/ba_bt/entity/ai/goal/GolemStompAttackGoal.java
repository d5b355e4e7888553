// Stand-in for Battle Towers' GolemStompAttackGoal: an awake golem stomps, hurting every living thing
// within 4 blocks, every 3 seconds while its target is that close.
package com.brass_amber.ba_bt.entity.ai.goal;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GolemStompAttackGoal extends GolemAttackGoal {
    public GolemStompAttackGoal(AbstractGolem golem) {
        super(golem, 4.0D, 60);
    }

    @Override
    protected void attack(LivingEntity target) {
        float damage = (float) this.golem.m_21133_(Attributes.f_22281_);
        for (LivingEntity entity : this.golem.m_9236_().m_45976_(LivingEntity.class, this.golem.m_20191_().m_82400_(4.0D))) {
            if (entity != this.golem) {
                entity.m_6469_(this.golem.m_269291_().m_269333_(this.golem), damage);
            }
        }
    }
}
