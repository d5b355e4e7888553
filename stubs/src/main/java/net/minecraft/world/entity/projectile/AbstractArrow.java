// Stand-in for Minecraft's AbstractArrow (not served here): flies without slowing, hurts the first living
// entity (not its owner) it meets with its base damage, then lies still until its life runs out.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public int f_36697_; // life: the arrow goes at 1200
    private double baseDamage = 2.0;
    private boolean hit;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.getEyeHeight() - 0.1, shooter.m_20189_());
        this.m_5602_(shooter);
    }

    public void m_36781_(double damage) { this.baseDamage = damage; } // setBaseDamage

    protected abstract DamageSource hitSource();

    @Override
    protected void applyMotion() {
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.hit && !this.m_9236_().f_46443_) {
            for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.5))) {
                if (living != this.m_19749_() && living.m_6084_()) {
                    // Minecraft multiplies the base damage by the arrow's speed; this stub applies
                    // it flat.
                    living.m_6469_(this.hitSource(), (float) this.baseDamage);
                    this.hit = true;
                    this.m_20256_(Vec3.f_82478_);
                    break;
                }
            }
        }
        if (++this.f_36697_ >= 1200) {
            this.m_146870_();
        }
    }
}
