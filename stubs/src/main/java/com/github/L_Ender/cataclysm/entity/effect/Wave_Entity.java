// Stand-in for Cataclysm's Wave_Entity: once set to state 1 it rolls forward along its facing for its
// duration, hurting each living thing it passes (not its caster) once, as the direct attacker.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Wave_Entity extends Entity {
    private LivingEntity caster;
    private int duration = 40;
    private float damage;
    private int state;
    private final Set<UUID> hit = new HashSet<>();

    public Wave_Entity(EntityType<? extends Wave_Entity> type, Level level) {
        super(type, level);
    }

    public Wave_Entity(Level level, LivingEntity caster, int duration, float damage) {
        this(ModEntities.WAVE.get(), level);
        this.caster = caster;
        this.duration = duration;
        this.damage = damage;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.state != 1) {
            return;
        }
        double yaw = Math.toRadians(this.m_146908_());
        this.m_6034_(this.m_20185_() - Math.sin(yaw) * 0.5D, this.m_20186_(), this.m_20189_() + Math.cos(yaw) * 0.5D);
        if (!this.m_9236_().m_5776_()) {
            for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_())) {
                if (entity != this.caster && entity.m_6084_() && this.hit.add(entity.m_20148_())) {
                    entity.m_6469_(this.m_269291_().m_269104_(this, this.caster), this.damage);
                }
            }
        }
        if (--this.duration <= 0) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.duration = tag.m_128451_("Duration");
        this.damage = tag.m_128457_("Damage");
        this.state = tag.m_128451_("State");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", this.duration);
        tag.m_128350_("Damage", this.damage);
        tag.m_128405_("State", this.state);
    }
}
