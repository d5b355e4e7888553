// Stand-in for Cataclysm's Lightning_Storm_Entity: after its warm-up it strikes once, hurting every
// living thing within its size (not its caster) for its damage plus a share of their max health,
// as the direct attacker, then fades.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Lightning_Storm_Entity extends Entity {
    private LivingEntity caster;
    private int warmup;
    private float damage;
    private float hpDamage;
    private float size = 1.0F;
    private int fade = 10;

    public Lightning_Storm_Entity(EntityType<? extends Lightning_Storm_Entity> type, Level level) {
        super(type, level);
    }

    public Lightning_Storm_Entity(Level level, double x, double y, double z, float yRot, int warmup, float damage, float hpDamage, LivingEntity caster, float size) {
        this(ModEntities.LIGHTNING_STORM.get(), level);
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.warmup = warmup;
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.caster = caster;
        this.size = size;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.warmup > 0) {
            this.warmup--;
            if (this.warmup == 0 && !this.m_9236_().m_5776_()) {
                this.strike();
            }
        } else if (--this.fade <= 0) {
            this.m_146870_();
        }
    }

    private void strike() {
        AABB area = new AABB(this.m_20185_() - this.size, this.m_20186_(), this.m_20189_() - this.size,
                this.m_20185_() + this.size, this.m_20186_() + 3.0D * this.size, this.m_20189_() + this.size);
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (entity != this.caster && entity.m_6084_()) {
                entity.m_6469_(this.m_269291_().m_269104_(this, this.caster), this.damage + entity.m_21233_() * this.hpDamage * 0.01F);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.warmup = tag.m_128451_("Warmup");
        this.damage = tag.m_128457_("Damage");
        this.hpDamage = tag.m_128457_("HpDamage");
        this.size = tag.m_128457_("Size");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Warmup", this.warmup);
        tag.m_128350_("Damage", this.damage);
        tag.m_128350_("HpDamage", this.hpDamage);
        tag.m_128350_("Size", this.size);
    }
}
