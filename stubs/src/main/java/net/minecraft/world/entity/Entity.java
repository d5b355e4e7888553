// Stand-in for Minecraft's Entity (not served here): position, rotation, motion, synced data, removal,
// NBT save/load and player tracking; only what the mod and the host call.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    private final int id = NEXT_ID.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID(); // uuid
    protected final SynchedEntityData f_19804_; // entityData
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    public boolean f_19794_; // noPhysics
    private double x, y, z;
    private float yRot, xRot;
    protected float yHeadRot, yBodyRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity;
    private int fireTicks;
    private RemovalReason removalReason;
    private BlockPos lastStepPos;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    /** defineSynchedData: subclasses define their synced values here. */
    protected void m_8097_() {
    }

    /** onSyncedDataUpdated: a synced value changed. */
    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    /** tick: counts ticks and moves by the current motion, which then fades. */
    public void m_8119_() {
        ++this.f_19797_;
        this.applyMotion();
        BlockPos onPos = this.m_20097_();
        if (!onPos.equals(this.lastStepPos)) {
            BlockState ground = this.level.m_8055_(onPos);
            if (this.lastStepPos != null && !ground.m_60795_()) {
                this.m_7355_(onPos, ground);
            }
            this.lastStepPos = onPos;
        }
        // Burning only counts down here; Minecraft also deals fire damage each second while an
        // entity burns.
        if (this.fireTicks > 0 && !this.m_5825_()) {
            --this.fireTicks;
        }
    }

    /** One tick of motion: move by it, then it fades (no gravity: the stand-in world has no ground physics). */
    protected void applyMotion() {
        // No collision checks, so it passes through blocks; motion halves each tick (0.4, 0.2,
        // 0.1) and stops below 0.001. Minecraft's base Entity tick moves nothing.
        if (this.deltaMovement.m_82553_() > 1.0E-3) {
            this.m_6034_(this.x + this.deltaMovement.f_82479_, this.y + this.deltaMovement.f_82480_, this.z + this.deltaMovement.f_82481_);
            this.deltaMovement = this.deltaMovement.m_82490_(0.5);
        } else {
            this.deltaMovement = Vec3.f_82478_;
        }
    }

    // ---- identity and level ----
    public EntityType<?> getType() { return this.type; }
    public EntityType<?> m_6095_() { return this.type; } // getType (Minecraft's name)
    public int m_19879_() { return this.id; }
    public UUID m_20148_() { return this.f_19820_; }
    public Level m_9236_() { return this.level; }
    public SynchedEntityData m_20088_() { return this.f_19804_; }
    public RandomSource m_217043_() { return this.f_19796_; }
    public DamageSources m_269291_() { return this.level.m_269111_(); } // damageSources

    public Component m_7755_() {
        return Component.m_237115_(this.type.getDescriptionId());
    }

    public Component m_5446_() { return this.m_7755_(); } // getDisplayName

    // ---- position and rotation ----
    public double m_20185_() { return this.x; }
    public double m_20186_() { return this.y; }
    public double m_20189_() { return this.z; }
    public Vec3 m_20182_() { return new Vec3(this.x, this.y, this.z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(this.x, this.y, this.z); }
    /** getOnPos: the block under the feet. */
    public BlockPos m_20097_() { return BlockPos.m_274561_(this.x, this.y - 0.2, this.z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void m_146884_(Vec3 pos) { this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_20219_(Vec3 pos) { this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6021_(double x, double y, double z) { this.m_6034_(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
    }

    public float m_146908_() { return this.yRot; }
    public float m_146909_() { return this.xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void m_5618_(float yBodyRot) { this.yBodyRot = yBodyRot; }

    /** lookAt: turns body and head towards a point from the feet or the eyes. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? this.y + this.getEyeHeight() : this.y;
        double dx = target.f_82479_ - this.x, dy = target.f_82480_ - fromY, dz = target.f_82481_ - this.z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        this.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        this.m_5616_(this.yRot);
        this.m_5618_(this.yRot);
    }

    // ---- size ----
    public float m_20205_() { return this.type.getWidth(); }
    public float m_20206_() { return this.type.getHeight(); }
    public float getEyeHeight() { return this.m_20206_() * 0.85F; }

    public AABB m_20191_() {
        double half = this.m_20205_() / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.m_20206_(), this.z + half);
    }

    public double m_20280_(Entity other) { return this.distanceToSqr(other.x, other.y, other.z); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(this.m_20280_(other)); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- motion ----
    public Vec3 m_20184_() { return this.deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
    public void m_246865_(Vec3 add) { this.deltaMovement = this.deltaMovement.m_82549_(add); }
    /** push: adds to the motion. */
    public void m_5997_(double x, double y, double z) { this.deltaMovement = this.deltaMovement.m_82520_(x, y, z); }
    /**
     * Read from the block below on each call, not from a flag that movement sets as in Minecraft.
     */
    public boolean m_20096_() { return !this.level.m_8055_(this.m_20097_()).m_60795_(); }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return this.noGravity; }

    /** isInWall: a solid block at eye height. */
    public boolean m_5830_() {
        return !this.f_19794_ && !this.level.m_8055_(BlockPos.m_274561_(this.x, this.y + this.getEyeHeight(), this.z)).m_60795_();
    }

    // ---- fire ----
    public void m_20095_() { this.fireTicks = 0; } // clearFire
    public void m_20254_(int seconds) { if (!this.m_5825_()) this.fireTicks = Math.max(this.fireTicks, seconds * 20); } // setSecondsOnFire
    public boolean m_5825_() { return false; } // fireImmune: no stand-in entity type is fire immune

    // ---- state ----
    public boolean m_6084_() { return !this.m_213877_(); } // isAlive
    public boolean m_213877_() { return this.removalReason != null; } // isRemoved
    public void remove(RemovalReason reason) { if (this.removalReason == null) this.removalReason = reason; }
    public void m_146870_() { this.remove(RemovalReason.DISCARDED); } // discard
    public void m_6074_() { this.remove(RemovalReason.KILLED); } // kill
    public boolean m_6087_() { return false; } // isPickable
    public boolean m_5833_() { return false; } // isSpectator

    /** isAlliedTo: no entity of the stand-in world is on a team. */
    public boolean m_7307_(Entity other) { return false; }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /** isInvulnerableTo: removed entities can't be hurt. */
    public boolean m_6673_(DamageSource source) { return this.m_213877_(); }

    // ---- sound ----
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // No silent check here, unlike Minecraft; only a null sound is skipped.
        if (sound != null) {
            this.level.m_6263_(null, this.x, this.y, this.z, sound, this.m_5720_(), volume, pitch);
        }
    }

    /** playStepSound: called when the entity comes onto a new (solid) block. */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // ---- tracking ----
    /** startSeenByPlayer: the player begins tracking this entity. */
    public void m_6457_(ServerPlayer player) {
    }

    /** stopSeenByPlayer: the player stops tracking this entity. */
    public void m_6452_(ServerPlayer player) {
    }

    // ---- NBT ----
    protected void m_7378_(CompoundTag tag) { } // readAdditionalSaveData
    protected void m_7380_(CompoundTag tag) { } // addAdditionalSaveData

    /** Host: whole save, base data then the additional data. */
    public CompoundTag save(CompoundTag tag) {
        // Flat X, Y, Z, Yaw and Pitch keys and no motion, unlike Minecraft's Pos, Rotation and
        // Motion lists, so saves don't carry over.
        tag.m_128347_("X", this.x);
        tag.m_128347_("Y", this.y);
        tag.m_128347_("Z", this.z);
        tag.m_128350_("Yaw", this.yRot);
        tag.m_128350_("Pitch", this.xRot);
        tag.m_128362_("UUID", this.f_19820_);
        tag.m_128405_("Fire", this.fireTicks);
        tag.m_128379_("NoGravity", this.noGravity);
        this.m_7380_(tag);
        return tag;
    }

    /** Host: whole load, the reverse of save. */
    public void load(CompoundTag tag) {
        this.m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        this.m_146922_(tag.m_128457_("Yaw"));
        this.m_146926_(tag.m_128457_("Pitch"));
        if (tag.m_128403_("UUID")) {
            this.f_19820_ = tag.m_128342_("UUID");
        }
        this.fireTicks = tag.m_128451_("Fire");
        this.noGravity = tag.m_128471_("NoGravity");
        this.m_7378_(tag);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.id + " " + this.type + " at " + this.x + "," + this.y + "," + this.z + "]";
    }
}
