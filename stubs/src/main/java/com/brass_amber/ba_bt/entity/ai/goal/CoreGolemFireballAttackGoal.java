// Stand-in for Battle Towers' CoreGolemFireballAttackGoal: an awake golem throws fire at a target
// within 16 blocks every 60 ticks (the hit sets the target burning).
package com.brass_amber.ba_bt.entity.ai.goal;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.world.entity.LivingEntity;

public class CoreGolemFireballAttackGoal extends GolemAttackGoal {
    public CoreGolemFireballAttackGoal(AbstractGolem golem) {
        super(golem, 16, 60);
    }

    @Override
    protected void attack(LivingEntity target) {
        this.fireball(target);
    }
}
