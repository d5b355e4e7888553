/*
 * Base for small boss mobs tied to an arena around a stored spawn position. Every 20 ticks, when
 * f_46443_ is false, a mob farther than fieldRadius() from that position is moved back. Targets
 * come from a MobHateTargetGoal that reads per-UUID totals from a MobHateTracker, which
 * addHateData feeds. A fight delay counts down each tick, clearing the target and sending nearby
 * players a countdown message and sound every 20 ticks. m_6469_ refuses damage while IN_FIGHTING
 * is false, for one damage tag, and for some sources whose m_7639_ entity is more than 5 away.
 */
package com.garlania.tcr_bosses.entity.custom;

import com.garlania.tcr_bosses.TCRBossesMod;
import com.garlania.tcr_bosses.client.sound.BossMusicPlayer;
import com.garlania.tcr_bosses.entity.goal.MobHateTargetGoal;
import com.garlania.tcr_bosses.entity.goal.MobHateTracker;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * <p>小怪头目</p>
 * 离开战场范围后会被传回出生点
 */
public abstract class BaseSmallBossEntity extends PathfinderMob {
    /**
     * BlockPos.f_121853_ doubles as the "no spawn position" value, so a spawn position equal to it
     * counts as unset and checkResetPos never moves the mob.
     */
    protected final static EntityDataAccessor<BlockPos> SPAWN_POS = SynchedEntityData.m_135353_(BaseSmallBossEntity.class, EntityDataSerializers.f_135038_);
    private final static EntityDataAccessor<Boolean> HAS_TARGET = SynchedEntityData.m_135353_(BaseSmallBossEntity.class, EntityDataSerializers.f_135035_);
    private final static EntityDataAccessor<Boolean> IN_FIGHTING = SynchedEntityData.m_135353_(BaseSmallBossEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown in ticks. While it is above 0, shouldAttack is false and the target is cleared. It
     * is not in the synched data and not in the saved tag.
     */
    private int fightDelay = 0;
    /**
     * The supplier calls m_9236_().m_46467_() each time it is used, so the tracker sees the
     * current value rather than one captured at construction.
     */
    private final MobHateTracker hateTracker = new MobHateTracker(() -> m_9236_().m_46467_());

    protected BaseSmallBossEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The message is sent to each ServerPlayer passed here only when
        // TCRBossesMod.isTcrLoaded() is false.
        if(!TCRBossesMod.isTcrLoaded()) {
            serverPlayer.m_5661_(Component.m_237115_("info.tcrbosses.not_tcr_env"), false);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_TARGET, false);
        // Defaults to true, so a new mob takes damage and may attack until setInFighting(false) is
        // called.
        this.f_19804_.m_135372_(IN_FIGHTING, true);
        this.f_19804_.m_135372_(SPAWN_POS, BlockPos.f_121853_);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setHasTargetSync(compoundTag.m_128471_("has_target"));
        this.setInFighting(compoundTag.m_128471_("in_fighting"));
        // Reads the position from the "SpawnPos" compound that m_7380_ writes with NbtUtils.
        this.setSpawnPos(NbtUtils.m_129239_(compoundTag.m_128469_("SpawnPos")));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("has_target", this.hasTarget());
        compoundTag.m_128379_("in_fighting", this.isInFighting());
        compoundTag.m_128365_("SpawnPos", NbtUtils.m_129224_(this.getSpawnPos()));
    }

    public void setFightDelay(int fightDelay) {
        this.fightDelay = fightDelay;
    }

    public boolean isInFighting() {
        return this.f_19804_.m_135370_(IN_FIGHTING);
    }

    public void setInFighting(boolean inFighting) {
        this.f_19804_.m_135381_(IN_FIGHTING, inFighting);
    }

    public boolean hasSpawnPos() {
        return !BlockPos.f_121853_.equals(this.getSpawnPos());
    }

    public void setSpawnPos(BlockPos spawnPos) {
        this.f_19804_.m_135381_(SPAWN_POS, spawnPos);
    }

    public BlockPos getSpawnPos() {
        return this.f_19804_.m_135370_(SPAWN_POS);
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

        //仇恨系统
        // Read through a lambda: goals are registered from Mob's constructor, before the tracker field is set.
        f_21346_.m_25352_(0, new MobHateTargetGoal(this, false, uuid -> hateTracker.getTotalHate(uuid), this::shouldAttack));
    }

    public void addHateData(UUID uuid, float damage) {
        hateTracker.addHateData(uuid, damage);
    }

    public boolean shouldAttack(LivingEntity target) {
        // The target argument is ignored: the result depends only on IN_FIGHTING and fightDelay.
        // That is why m_8119_ can pass a possibly null m_5448_().
        return isInFighting() && fightDelay == 0;
    }

    public abstract SoundEvent getBGM();

    @Override
    public void m_8119_() {

        // Runs on both sides before the countdown, dropping any target whenever fighting is off or
        // the delay is still running.
        if (!shouldAttack(m_5448_())) {
            m_6710_(null);
        }

        //开战倒计时期间不攻击
        if (!this.m_9236_().f_46443_ && fightDelay > 0) {
            m_6710_(null);
            --fightDelay;
            Vec3 posVec3 = this.m_20182_();
            // The check uses the value after the decrement. Example: setFightDelay(100) makes
            // later ticks show "4", "3", "2", "1" and "0" at values 80, 60, 40, 20 and 0, since
            // each shows fightDelay / 20.
            if (fightDelay % 20 == 0) {
                // A zero-size box at the mob's position, inflated by 32 on every side, gives a
                // 64-wide cube.
                List<ServerPlayer> nearByPlayerList = m_9236_().m_45976_(ServerPlayer.class, new AABB(posVec3, posVec3).m_82400_(32.0D));
                nearByPlayerList.forEach(player -> {
                    player.m_5661_(Component.m_237113_(String.valueOf(fightDelay / 20)).m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), true);
                    // The packet goes straight to each player's connection at that player's own
                    // coordinates, with volume and pitch 1 and a seed from the player's random
                    // source.
                    player.f_8906_.m_9829_(new ClientboundSoundPacket(BuiltInRegistries.f_256894_.m_263177_(SoundEvents.f_11666_), SoundSource.PLAYERS, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1.0F, 1.0F, player.m_217043_().m_188502_()));
                });
            }
        }

        super.m_8119_();
        // When f_46443_ is true and the flag is set, music plays within range 32. In every other
        // case the flag is set from m_5448_().
        if (m_9236_().f_46443_ && hasTarget()) {
            BossMusicPlayer.playBossMusic(this, getBGM(), 32.0f);
        } else {
            this.setHasTargetSync(m_5448_() != null);
        }

        // f_19797_ % 20 limits the arena check to one tick in 20.
        if (!this.m_9236_().f_46443_ && f_19797_ % 20 == 0) {
            checkResetPos();
        }
    }

    public void checkResetPos() {
        if (hasSpawnPos()) {
            BlockPos blockPos = getSpawnPos();
            // The mob is moved when m_20097_() is not within fieldRadius() of the spawn position;
            // that is 32 unless a subclass overrides it.
            if (!blockPos.m_123314_(this.m_20097_(), this.fieldRadius())) {
                teleportToSpawnPos();
            }
        }
    }

    public void teleportToSpawnPos() {
        if (hasSpawnPos()) {
            m_146884_(getSpawnPos().m_252807_());
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Returning false rejects the damage entirely while the fight is off.
        if (!isInFighting()) {
            return false;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            // A source in this tag calls m_20095_ and still deals no damage.
            this.m_20095_();
            return false;
        }
        // Rejects the hit only when m_269014_() is true, the m_7639_ entity exists, and it is more
        // than 5 away from this mob.
        if (source.m_269014_() && source.m_7639_() != null && source.m_7639_().m_20270_(this) > 5) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_6667_(@NotNull DamageSource damageSource) {
        super.m_6667_(damageSource);
        if (m_9236_().f_46443_) {
            BossMusicPlayer.stopBossMusic(this);
        }
    }

    /**
     * 战场范围半径，超出后传回出生点
     */
    protected int fieldRadius(){
        // Subclasses override this to resize the arena that checkResetPos enforces.
        return 32;
    }

    @Override
    protected float m_21519_(@NotNull EquipmentSlot equipmentSlot) {
        // Returns 0 for every equipment slot.
        return 0;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for any distance.
        return false;
    }
}
