// Stand-in for Cataclysm's Lightning_Spear_Entity: flies along its direction, turning towards its
// caster's target by accelerationPower each tick; the first living thing it touches (not its caster)
// takes its damage and those within areaRadius take areaDamage; it then breaks. Lives 100 ticks.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Lightning_Spear_Entity extends Entity {
    public double accelerationPower = 0.1D;
    private LivingEntity caster;
    private float damage;
    private float areaDamage;
    private float areaRadius;
    private double speed = 1.0D;
    private int life = 100;

    public Lightning_Spear_Entity(EntityType<? extends Lightning_Spear_Entity> type, Level level) {
        super(type, level);
    }

    public Lightning_Spear_Entity(LivingEntity caster, Vec3 direction, Level level, float damage, double speed) {
        this(ModEntities.LIGHTNING_SPEAR.get(), level);
        this.caster = caster;
        this.damage = damage;
        this.speed = speed;
        this.m_20256_(direction.m_82541_().m_82490_(speed));
    }

    public void setAreaDamage(float areaDamage) {
        this.areaDamage = areaDamage;
    }

    public void setAreaRadius(float areaRadius) {
        this.areaRadius = areaRadius;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        if (this.caster instanceof Mob mob && mob.m_5448_() != null) {
            LivingEntity target = mob.m_5448_();
            Vec3 toTarget = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D).m_82546_(this.m_20182_()).m_82541_();
            motion = motion.m_82549_(toTarget.m_82490_(this.accelerationPower)).m_82541_().m_82490_(this.speed);
            this.m_20256_(motion);
        }
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        if (!this.m_9236_().m_5776_()) {
            for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.3D))) {
                if (entity != this.caster && entity.m_6084_()) {
                    this.hit(entity);
                    return;
                }
            }
        }
        if (--this.life <= 0) {
            this.m_146870_();
        }
    }

    private void hit(LivingEntity struck) {
        struck.m_6469_(this.m_269291_().m_269104_(this, this.caster), this.damage);
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(this.areaRadius))) {
            if (entity != this.caster && entity != struck && entity.m_6084_()) {
                entity.m_6469_(this.m_269291_().m_269104_(this, this.caster), this.areaDamage);
            }
        }
        this.m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.damage = tag.m_128457_("Damage");
        this.areaDamage = tag.m_128457_("AreaDamage");
        this.areaRadius = tag.m_128457_("AreaRadius");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Damage", this.damage);
        tag.m_128350_("AreaDamage", this.areaDamage);
        tag.m_128350_("AreaRadius", this.areaRadius);
    }
}
