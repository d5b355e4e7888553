// Stand-in for Minecraft's LookAtPlayerGoal (not served here): turns the head towards the target, or the
// nearest entity of a class within range, for 40 to 80 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_; // mob
    protected final Class<? extends LivingEntity> f_25514_; // lookAtType
    protected final float f_25515_; // lookDistance
    protected Entity f_25513_; // lookAt
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob;
        this.f_25514_ = lookAtType;
        this.f_25515_ = lookDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Vanilla first returns false unless a random roll falls under the goal's probability,
        // 0.02 by default. This stub has no such roll and searches on every check.
        LivingEntity target = this.f_25512_.m_5448_();
        if (target != null) {
            this.f_25513_ = target;
        } else {
            this.f_25513_ = null;
            double best = Double.MAX_VALUE;
            for (LivingEntity candidate : this.f_25512_.m_9236_().m_45976_(this.f_25514_, this.f_25512_.m_20191_().m_82377_(this.f_25515_, 3.0, this.f_25515_))) {
                double distance = this.f_25512_.m_20280_(candidate);
                if (candidate != this.f_25512_ && candidate.m_6084_() && !candidate.m_5833_() && distance < best) {
                    best = distance;
                    this.f_25513_ = candidate;
                }
            }
        }
        return this.f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        return this.f_25513_.m_6084_() && this.f_25512_.m_20280_(this.f_25513_) <= this.f_25515_ * this.f_25515_ && this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = 40 + this.f_25512_.m_217043_().m_188503_(40);
    }

    @Override
    public void m_8041_() {
        this.f_25513_ = null;
    }

    @Override
    public void m_8037_() {
        if (this.f_25513_.m_6084_()) {
            double dx = this.f_25513_.m_20185_() - this.f_25512_.m_20185_();
            double dz = this.f_25513_.m_20189_() - this.f_25512_.m_20189_();
            // Vanilla aims the look control at the target's eyes, which sets pitch too. This stub
            // sets only the head yaw, and sets it directly.
            this.f_25512_.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            --this.lookTime;
        }
    }
}
