// Stand-in for Battle Towers' LandGolemFireballAttackGoal: an awake golem throws fire at a target
// within 24 blocks every 80 ticks (the hit sets the target burning).
package com.brass_amber.ba_bt.entity.ai.goal;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.world.entity.LivingEntity;

public class LandGolemFireballAttackGoal extends GolemAttackGoal {
    public LandGolemFireballAttackGoal(AbstractGolem golem) {
        super(golem, 24, 80);
    }

    @Override
    protected void attack(LivingEntity target) {
        this.fireball(target);
    }
}
