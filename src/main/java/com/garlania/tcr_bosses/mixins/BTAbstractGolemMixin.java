/*
 * Reworks the tower golem boss inside its own class. A custom boss bar replaces the original one
 * for players who start or stop seeing the golem. The original bar is still kept, and at the head
 * of each tick its name and progress are copied across, along with stamina from the Epic Fight
 * patch. The rest of tick is cut off and replaced by a client branch that only plays music and a
 * server branch that wakes the golem, then runs resetGolemTick, which may call resetGolem, then
 * heals it. Goals, the ally check, save data and targeting range are also replaced.
 */
package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;
import com.brass_amber.ba_bt.util.BTUtil;
import com.brass_amber.ba_bt.util.GolemType;
import com.garlania.tcr_bosses.client.sound.BossMusicPlayer;
import com.garlania.tcr_bosses.entity.battle_tower.end_golem.EndGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.sky_golem.SkyGolemPatch;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.bossbar.CEBossEvent;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(AbstractGolem.class)
public abstract class BTAbstractGolemMixin extends PathfinderMob {

    /**
     * The golem's original bar. tcr$tick copies its name and progress into the custom bar, and the
     * redirects below stop startSeenByPlayer and stopSeenByPlayer from adding players to it or
     * removing them from it.
     */
    @Shadow(remap = false) @Final private ServerBossEvent bossBar;
    @Shadow(remap = false) public GolemType golemType;
    @Shadow(remap = false) public Music BOSS_MUSIC;
    /**
     * The bar that players are added to. It starts with an empty name and takes the real name from
     * bossBar on the first tick.
     */
    @Unique
    private final CEBossEvent tcr_bosses$ceBossEvent = new CEBossEvent(Component.m_237119_());

    @Shadow(remap = false) protected abstract void addBehaviorGoals();

    @Shadow(remap = false) public abstract boolean isAwake();

    @Shadow(remap = false) public abstract int getAllowedTowerRange();

    @Shadow(remap = false) protected abstract BlockPos getSpawnPos();

    @Shadow(remap = false) protected abstract void resetGolem();

    @Shadow(remap = false) public abstract int getTargetingRange();

    @Shadow(remap = false) public abstract boolean isDormant();

    @Shadow(remap = false) public abstract Float getSpawnDirection();

    @Shadow(remap = false) public abstract byte getGolemState();

    /**
     * Shadowed target setter. Calling it also runs tcr$setTarget, so clearing the target in tick
     * or resetGolemTick can trigger a sky golem's handleNearByBlock call.
     */
    @Override
    @Shadow public abstract void m_6710_(@Nullable LivingEntity pTarget);

    @Shadow(remap = false) public abstract void setGolemState(byte pState);

    @Shadow(remap = false) public abstract void clientTick();

    @Shadow(remap = false) protected abstract void resetGolemTick();

    @Shadow(remap = false) protected abstract void healGolemTick();

    @Shadow(remap = false) protected abstract void wakeUpGolem();

    @Shadow(remap = false) protected int explosionPower;

    /**
     * Never run by Mixin; it exists only because PathfinderMob has no no-argument constructor.
     */
    protected BTAbstractGolemMixin(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Runs at the end of every golem constructor and picks the custom bar's display type from the
     * concrete class. A golem that matches none of the six classes keeps the bar's default display
     * type. If one class extended another, the last matching check would win.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void tcr$init(CallbackInfo ci) {
        //不同boss显示类型不同
        if ((Object)this instanceof LandGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("land_golem");
        }
        if ((Object)this instanceof OceanGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("ocean_golem");
        }
        if ((Object)this instanceof NetherGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("nether_golem");
        }
        if ((Object)this instanceof CoreGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("core_golem");
        }
        if ((Object)this instanceof SkyGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("sky_golem");
        }
        if ((Object)this instanceof EndGolem) {
            this.tcr_bosses$ceBossEvent.setDisplayType("end_golem");
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tcr$tick(CallbackInfo ci) {
        AbstractGolem entity = (AbstractGolem)(Object)this;
        // Mirrors the original bar's name and progress into the custom bar every tick, so code
        // that still updates bossBar keeps driving what players see.
        this.tcr_bosses$ceBossEvent.m_6456_(this.bossBar.m_18861_());
        this.tcr_bosses$ceBossEvent.m_142711_(this.bossBar.m_142717_());
        this.tcr_bosses$syncStamina(entity);
        // Server side only: drops a target that is no longer alive.
        if(!m_9236_().m_5776_() && m_5448_() != null && !m_5448_().m_6084_()){
            this.m_6710_(null);
        }
    }

    /**
     * 取消原版tick的后续逻辑，改用这里的处理
     */
    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;isClientSide()Z"), cancellable = true)
    private void tcr$tickCancel(CallbackInfo ci) {
        // Fires at the first matching isClientSide call in the golem's tick. Code before that call
        // still runs, but everything after it is skipped; the HEAD hook above has already synced
        // the bar.
        ci.cancel();
        if (m_9236_().m_5776_()) {
            this.clientTick();
        } else {
            // A dormant golem wakes as soon as it has a target. Healing runs after the reset check
            // in the same tick.
            if (this.isDormant() && this.m_5448_() != null) {
                this.wakeUpGolem();
            }
            this.resetGolemTick();
            this.healGolemTick();
        }
    }

    @Inject(method = "isAlliedTo", at = @At("HEAD"), cancellable = true)
    private void tcr$isAlliedTo(Entity entityIn, CallbackInfoReturnable<Boolean> cir) {
        // Always answers with the superclass ally check, bypassing any ally rule the golem class
        // defines.
        cir.setReturnValue(super.m_7307_(entityIn));
    }

    @Inject(method = "clientTick", at = @At("HEAD"), cancellable = true, remap = false)
    private void tcr$clientTick(CallbackInfo ci) {
        // Replaces the golem's whole client tick: nothing else runs, and music plays only while
        // the golem is awake.
        ci.cancel();
        //播放Boss音乐
        if (this.isAwake()) {
            BossMusicPlayer.playBossMusic(this, BOSS_MUSIC.m_263193_().get(), 32.0F);
        }

    }

    @Inject(method = "die", at = @At("HEAD"))
    private void tcr$die(DamageSource pCause, CallbackInfo ci) {
        // Stops the music only on the client side, which is where clientTick starts it.
        if(m_9236_().f_46443_){
            BossMusicPlayer.stopBossMusic(this);
        }
    }

    @Inject(method = "registerGoals", at = @At("HEAD"), cancellable = true)
    private void tcr$registerGoals(CallbackInfo ci) {
        // Replaces the goal setup. Retaliation at priority 2 outranks nearest-player targeting at
        // priority 3, and the two false flags let the golem target players it cannot see or reach.
        // addBehaviorGoals then adds the subclass's own goals.
        ci.cancel();
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.addBehaviorGoals();
    }

    @Unique
    private void tcr_bosses$syncStamina(AbstractGolem entity) {
        // For a golem without an Epic Fight patch this does nothing, so the bar keeps its last
        // stamina values.
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
        if (patch != null) {
            this.tcr_bosses$ceBossEvent.setStaminaStatus(CEPatchUtils.getStaminaStatus(patch));
            this.tcr_bosses$ceBossEvent.setStamina(CEPatchUtils.getStaminaPercent(patch));
        }
    }

    @Redirect(method = "startSeenByPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerBossEvent;addPlayer(Lnet/minecraft/server/level/ServerPlayer;)V"))
    private void tcr$onAddedPlayer(ServerBossEvent instance, ServerPlayer pPlayer) {
        // Players who start tracking the golem are put on the custom bar instead of the original
        // one.
        tcr_bosses$ceBossEvent.m_6543_(pPlayer);
    }

    @Redirect(method = "stopSeenByPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerBossEvent;removePlayer(Lnet/minecraft/server/level/ServerPlayer;)V"))
    private void tcr$onRemovePlayer(ServerBossEvent instance, ServerPlayer pPlayer) {
        // Matches the add redirect, so players are removed from the same bar they were put on.
        tcr_bosses$ceBossEvent.m_6539_(pPlayer);
    }

    @Redirect(method ="setGolemState",at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerBossEvent;isVisible()Z"))
    private boolean tcr$isBossBarVisible(ServerBossEvent instance){
        // setGolemState reads and writes visibility on the custom bar, since that is the bar
        // players are on.
        return tcr_bosses$ceBossEvent.m_8323_();
    }

    @Redirect(method ="setGolemState",at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerBossEvent;setVisible(Z)V"))
    private void tcr$setBossBarVisible(ServerBossEvent instance, boolean visible){
        tcr_bosses$ceBossEvent.m_8321_(visible);
    }

    @Inject(method = "addAdditionalSaveData", at = @At(value = "HEAD"), cancellable = true)
    private void tcr$addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        // Replaces the golem's save. It writes the base mob data, then spawn position, facing,
        // state byte and explosion power under fixed keys, and nothing else.
        ci.cancel();
        super.m_7380_(pCompound);
        pCompound.m_128365_("SpawnPos", NbtUtils.m_129224_(this.getSpawnPos()));
        pCompound.m_128350_("SpawnDirection", this.getSpawnDirection());
        pCompound.m_128344_("GolemState", this.getGolemState());
        pCompound.m_128405_("ExplosionPower", this.explosionPower);
    }

    @Inject(method = "destroyBlocksNearby",at = @At("HEAD"),cancellable = true,remap = false)
    public void tcr$destroyBlocksNearby(CallbackInfo ci){
        // Block breaking goes ahead only when m_5830_() is true; otherwise the original method is
        // skipped entirely.
        if(!m_5830_()){
            ci.cancel();
        }
    }

    @Inject(method = "getTargetingRange", at = @At("HEAD"), cancellable = true,remap = false)
    public void tcr$getTargetingRange(CallbackInfoReturnable<Integer> cir) {
        // Targeting range is twice the allowed tower range, so 24 becomes 48. resetGolemTick uses
        // this value as the radius of its player check.
        cir.setReturnValue(this.getAllowedTowerRange() * 2);
    }

    @Inject(method = "resetGolem",at = @At("HEAD"),remap = false,cancellable = true)
    public void tcr$resetGolem(CallbackInfo ci){
        // Replaces the golem's reset. An awake end golem first gets its break phase cleared and
        // its stamina pushed to Float.MAX_VALUE through its patch.
        ci.cancel();
        AbstractGolem instance = (AbstractGolem)(Object)this;
        if (!instance.isDormant() && instance instanceof EndGolem golem) {
            EndGolemPatch endGolemPatch = EpicFightCapabilities.getEntityPatch(golem, EndGolemPatch.class);
            if(endGolemPatch != null){
                endGolemPatch.setBossBreakPhase(0);
                CEPatchUtils.setStamina(endGolemPatch, Float.MAX_VALUE);
            }
        }

        if (!this.isDormant()) {
            // The position is captured before any teleport, so the lightning strikes where the
            // golem was, not at its spawn.
            double x = m_20185_();
            double y = m_20186_();
            double z = m_20189_();
            BlockPos pos = getSpawnPos();
            // Set self pos to spawn pos if too far away or fallen below it
            if (BTUtil.distanceTo2D(this, pos.m_123341_(), pos.m_123343_()) > 4.0 || y < pos.m_123342_() - 4.0) {
                // Example: with spawn at y 64, a golem at y 59 is below 60, so it returns to spawn
                // even when it is horizontally close.
                m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            }
            // Stops the current navigation so the golem drops its old path after the reset.
            m_21573_().m_26573_();

            // Strike lightning on origin loc, no damage
            LightningBolt lightning = new LightningBolt(EntityType.f_20465_, m_9236_());
            lightning.m_6034_(x, y, z);
            lightning.setDamage(0.0f);
            m_9236_().m_7967_(lightning);

        }

    }

    /**
     * 天空傀儡获得或失去目标时处理附近的方块
     */
    @Inject(method = "setTarget",at = @At("HEAD"))
    public void tcr$setTarget(LivingEntity entityIn,CallbackInfo ci){
        // Runs at HEAD, so m_5448_() still returns the old target. Gaining a target from none
        // calls handleNearByBlock(20, false), and losing one calls it with true. Switching from
        // one target to another does nothing. Golems without a SkyGolemPatch are skipped.
        EpicFightCapabilities.getUnparameterizedEntityPatch(this, SkyGolemPatch.class).ifPresent((skyGolemPatch) -> {
            if (entityIn != null && this.m_5448_() == null) {
                skyGolemPatch.handleNearByBlock(20,false);
            }
            if (entityIn == null && this.m_5448_() != null) {
                skyGolemPatch.handleNearByBlock(20,true);
            }
        });
    }

    /**
     * 如果Boss离出生点太远、附近没有玩家或掉得太低，就重置
     */
    @Inject(method = "resetGolemTick",at = @At("HEAD"),cancellable = true,remap = false)
    public void tcr$resetGolemTick(CallbackInfo ci){
        // Replaces the reset check. The radius defaults to the allowed tower range and is fixed
        // for the four listed classes; other golems keep the default.
        ci.cancel();
        int maxDistanceFromSpawn = this.getAllowedTowerRange();
        if((Object)this instanceof CoreGolem){
            maxDistanceFromSpawn = 13;
        }
        if((Object)this instanceof LandGolem){
            maxDistanceFromSpawn = 13;
        }
        if((Object)this instanceof NetherGolem){
            maxDistanceFromSpawn = 48;
        }
        if((Object)this instanceof EndGolem){
            maxDistanceFromSpawn = 64;
        }
        // Squared so it can be compared with the squared 2D distance. For an end golem, 64 gives
        // 4096, so being 65 blocks away horizontally triggers a reset.
        maxDistanceFromSpawn *= maxDistanceFromSpawn;
        boolean shouldReset = false;

        BlockPos spawnPos = this.getSpawnPos();
        if (BTUtil.sqrDistanceTo2D(this, spawnPos.m_123341_(), spawnPos.m_123343_()) > maxDistanceFromSpawn) {
            shouldReset = true;
        } else {
            // Only checked while the golem is inside the radius. With no player within targeting
            // range, the golem also loses its target and goes to state 0 before the reset.
            boolean hasPlayer = this.m_9236_().m_45914_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getTargetingRange());
            if (!hasPlayer) {
                shouldReset = true;
                this.m_6710_(null);
                this.setGolemState((byte) 0);
            }
        }

        // The fall checks run whether or not players are nearby. Core and land golems reset when
        // more than 10 blocks below spawn; sky golems reset when more than 8 below.
        if ((Object)this instanceof CoreGolem && this.m_20186_() < spawnPos.m_123342_() - 10) {
            shouldReset = true;
        }

        if ((Object)this instanceof LandGolem && this.m_20186_() < spawnPos.m_123342_() - 10) {
            shouldReset = true;
        }

        if ((Object)this instanceof SkyGolem && this.m_20186_() < spawnPos.m_123342_() - 8) {
            shouldReset = true;
        }

        if (shouldReset) {
            // Calls the replaced resetGolem above, which only acts when isDormant() is false.
            this.resetGolem();
        }

    }
}
