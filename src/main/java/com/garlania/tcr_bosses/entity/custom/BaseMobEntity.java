/*
 * Pathfinding mob base that keeps a HAS_TARGET flag in its synched data f_19804_, saves and loads
 * it under the "has_target" tag key, and registers two target goals. Each m_8119_ call refreshes
 * the flag from whether m_5448_() is non-null, except when the level's f_46443_ is true and the
 * flag is already set.
 */
package com.garlania.tcr_bosses.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMobEntity extends PathfinderMob {
    /**
     * Registered against BaseMobEntity, so setHasTargetSync and hasTarget read and write the same
     * slot in f_19804_.
     */
    private final static EntityDataAccessor<Boolean> HAS_TARGET = SynchedEntityData.m_135353_(BaseMobEntity.class, EntityDataSerializers.f_135035_);

    protected BaseMobEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Gives the flag a default of false before any saved tag or tick sets it.
        this.f_19804_.m_135372_(HAS_TARGET, false);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setHasTargetSync(compoundTag.m_128471_("has_target"));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("has_target", this.hasTarget());
    }

    public void setHasTargetSync(boolean hasTarget) {
        f_19804_.m_135381_(HAS_TARGET, hasTarget);
    }

    public boolean hasTarget() {
        return f_19804_.m_135370_(HAS_TARGET);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // HurtByTargetGoal sits at priority 0, ahead of the Player-seeking goal at priority 1.
        f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs when f_46443_ is false, or when the flag is false. So with f_46443_ true, the flag
        // can turn on here but is never cleared here once it is set.
        if (!m_9236_().f_46443_ || !hasTarget()) {
            this.setHasTargetSync(m_5448_() != null);
        }
    }
}
