// Stand-in for Minecraft's LightningBolt (not served here): a short-lived bolt carrying the damage
// Forge lets callers set; it hurts living entities within 3 blocks once, then goes away.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private float damage = 5.0F;
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** Forge: the damage dealt to entities struck. */
    public void setDamage(float damage) { this.damage = damage; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // One hit on tick 1 and no fire; Minecraft's bolt calls thunderHit on nearby entities.
        if (this.f_19797_ == 1 && !this.m_9236_().f_46443_ && this.damage > 0.0F) {
            for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(3.0))) {
                living.m_6469_(DamageSource.of(DamageTypes.LIGHTNING_BOLT, this, null), this.damage);
            }
        }
        if (--this.life < 0) {
            this.m_146870_();
        }
    }
}
