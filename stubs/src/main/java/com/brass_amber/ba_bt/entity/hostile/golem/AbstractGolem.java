// Stand-in for Battle Towers' AbstractGolem (not served here): a tower boss that sleeps (dormant) at its
// spawn position, wakes when it gets a target, enrages below half health, heals while dormant and is
// sent home when it strays too far. Only what the mod's mixins and classes use, in plain form.
package com.brass_amber.ba_bt.entity.hostile.golem;

import com.brass_amber.ba_bt.util.BTUtil;
import com.brass_amber.ba_bt.util.GolemType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

public abstract class AbstractGolem extends Monster {
    private static final EntityDataAccessor<BlockPos> SPAWN_POS = SynchedEntityData.m_135353_(AbstractGolem.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Float> SPAWN_DIRECTION = SynchedEntityData.m_135353_(AbstractGolem.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Byte> GOLEM_STATE = SynchedEntityData.m_135353_(AbstractGolem.class, EntityDataSerializers.f_135027_);
    public static final byte DORMANT = 0, AWAKE = 1, ENRAGED = 2;

    private final ServerBossEvent bossBar;
    public GolemType golemType;
    public Music BOSS_MUSIC;
    protected int explosionPower = 1;
    private boolean spawnPosSet;
    /** Host-only: ticks the golem's own client tick ran (the mod's mixin replaces that tick). */
    public int clientTickCount;

    protected AbstractGolem(EntityType<? extends Monster> type, Level level, BossEvent.BossBarColor bossBarColor) {
        super(type, level);
        this.bossBar = new ServerBossEvent(this.m_5446_(), bossBarColor, BossEvent.BossBarOverlay.PROGRESS);
        this.bossBar.m_8321_(false);
        this.f_21364_ = 500;
    }

    public static AttributeSupplier.Builder createGolemAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    protected static Music bossMusic(RegistryObject<SoundEvent> sound) {
        return new Music(Holder.m_205709_(sound.get()), 0, 0, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPAWN_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(SPAWN_DIRECTION, 0.0F);
        this.f_19804_.m_135372_(GOLEM_STATE, DORMANT);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.addBehaviorGoals();
    }

    /** Each golem's own attack goals. */
    protected abstract void addBehaviorGoals();

    @Override
    public void m_8119_() {
        if (!this.spawnPosSet) {
            this.setSpawnPos(this.m_20183_(), this.m_146908_());
        }
        super.m_8119_();
        this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.m_9236_().m_5776_()) {
            this.clientTick();
        } else {
            if (this.isDormant() && this.m_5448_() != null) {
                this.wakeUpGolem();
            }
            this.resetGolemTick();
            this.healGolemTick();
            if (this.isAwake()) {
                this.destroyBlocksNearby();
            }
        }
    }

    public void clientTick() {
        this.clientTickCount++;
    }

    protected void wakeUpGolem() {
        this.setGolemState(AWAKE);
    }

    /** Sends the golem home when it strays beyond its tower range or loses its target while awake. */
    protected void resetGolemTick() {
        BlockPos spawn = this.getSpawnPos();
        int range = this.getAllowedTowerRange();
        if (BTUtil.sqrDistanceTo2D(this, spawn.m_123341_(), spawn.m_123343_()) > range * range
                || (this.isAwake() && this.m_5448_() == null)) {
            this.resetGolem();
        }
    }

    /** Teleports home at full health, without a target, dormant. */
    protected void resetGolem() {
        BlockPos spawn = this.getSpawnPos();
        this.m_6021_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D);
        this.m_21153_(this.m_21233_());
        this.m_6710_(null);
        this.setGolemState(DORMANT);
    }

    /** A dormant golem heals one point a second. */
    protected void healGolemTick() {
        if (this.isDormant() && this.m_21223_() < this.m_21233_() && this.f_19797_ % 20 == 0) {
            this.m_5634_(1.0F);
        }
    }

    /** Breaks the blocks its body overlaps. */
    protected void destroyBlocksNearby() {
        AABB box = this.m_20191_().m_82400_(0.2D);
        for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_) + 1, Mth.m_14107_(box.f_82290_),
                Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
            if (!this.m_9236_().m_8055_(pos).m_60795_()) {
                this.m_9236_().m_46961_(pos, false);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && this.isAwake() && !this.isEnraged() && this.m_21223_() <= this.m_21233_() * 0.5F) {
            this.setGolemState(ENRAGED);
        }
        return hurt;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        return entity instanceof AbstractGolem || super.m_7307_(entity);
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        this.bossBar.m_8321_(false);
    }

    @Override
    public void m_6710_(LivingEntity target) {
        super.m_6710_(target);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossBar.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossBar.m_6539_(player);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("SpawnPos", NbtUtils.m_129224_(this.getSpawnPos()));
        tag.m_128350_("SpawnDirection", this.getSpawnDirection());
        tag.m_128344_("GolemState", this.getGolemState());
        tag.m_128405_("ExplosionPower", this.explosionPower);
        tag.m_128359_("GolemType", String.valueOf(this.golemType));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("SpawnPos")) {
            this.setSpawnPos(NbtUtils.m_129239_(tag.m_128469_("SpawnPos")), tag.m_128457_("SpawnDirection"));
        }
        this.setGolemState(tag.m_128445_("GolemState"));
        this.explosionPower = tag.m_128451_("ExplosionPower");
    }

    /** Host-facing: fixes the home position (set from the first tick's position otherwise). */
    public void setSpawnPos(BlockPos pos, float direction) {
        this.f_19804_.m_135381_(SPAWN_POS, pos);
        this.f_19804_.m_135381_(SPAWN_DIRECTION, direction);
        this.spawnPosSet = true;
    }

    protected BlockPos getSpawnPos() {
        return this.f_19804_.m_135370_(SPAWN_POS);
    }

    public Float getSpawnDirection() {
        return this.f_19804_.m_135370_(SPAWN_DIRECTION);
    }

    public byte getGolemState() {
        return this.f_19804_.m_135370_(GOLEM_STATE);
    }

    /** Sets the state; the boss bar shows while the golem is awake. */
    public void setGolemState(byte state) {
        this.f_19804_.m_135381_(GOLEM_STATE, state);
        boolean visible = state != DORMANT;
        if (this.bossBar.m_8323_() != visible) {
            this.bossBar.m_8321_(visible);
        }
    }

    public boolean isDormant() {
        return this.getGolemState() == DORMANT;
    }

    public boolean isAwake() {
        return this.getGolemState() != DORMANT;
    }

    public boolean isEnraged() {
        return this.getGolemState() == ENRAGED;
    }

    public int getAllowedTowerRange() {
        return this.golemType == null ? 20 : this.golemType.towerRange;
    }

    public int getTargetingRange() {
        return this.getAllowedTowerRange();
    }
}
