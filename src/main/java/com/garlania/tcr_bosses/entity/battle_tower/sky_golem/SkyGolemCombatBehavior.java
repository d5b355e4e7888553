/*
 * Builds the combat behavior tree for a sword-using mob and provides the lightning helpers its
 * skills call. SWORD returns a fresh CECombatBehaviors builder with weighted, prioritized roots:
 * dodges, guards that end in counters, sword and short-sword combos, and skills gated on the mob's
 * health ratio. Lambdas inside the tree act on the MobPatch they receive when they run and read
 * its target on each call, so no fight state is kept here. Lightning skills pass a position and a
 * damage value to summonLightningAroundTarget, which scatters points and hands each one to
 * spawnLightningStorm to find ground and add a storm entity. The spear helpers build a fan of
 * Lightning_Spear_Entity instances.
 */
package com.garlania.tcr_bosses.entity.battle_tower.sky_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import com.hm.efn.gameasset.animations.EFNClawAnimations;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNShortSwordAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.hm.efn.registries.EFNMobEffectRegistry;
import com.garlania.tcr_bosses.gameassets.TCRBAnimations;

import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.event.HitEvent;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.ai.util.CEParticleUtils;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import net.shelmarow.combat_evolution.execution.ExecutionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

/**
 * The class holds no instance state. Everything is static: the tree sits behind the SWORD
 * supplier, and all helpers are private except spawnLightningStorm, which other code can call with
 * its own level, position, delay and damage.
 */
public class SkyGolemCombatBehavior {


    /**
     * Each get() runs this lambda and builds a new builder with new Behavior nodes, so separate
     * callers do not share nodes. Each root carries a priority and a weight. Most use priority
     * 1.0; the upper-slash chain uses 1.5 and the air chase 2.0. Nodes added with addNextBehavior
     * follow their parent, and siblings under one parent are alternative continuations, as the
     * four sheath_attack variants show. maxCooldown values run from 5 on the basic combos to 600
     * on the upper-slash and air chase roots.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> SWORD = () -> CECombatBehaviors.<MobPatch<?>>builder()
            //闪避
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(5.0)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 2.0)
                            .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0)
                    )
            )
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(10.0)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4.0)
                            .attackLevel(1, 2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0)
                    )
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4.0)
                            .attackLevel(1, 2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_L, 0)
                    )
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4.0)
                            .attackLevel(1, 2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_R, 0)
                    )
            )
            //格挡
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(10.0)
                    .maxCooldown(400)
                    .cooldown(100)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4.0)
                            .health(0.15f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                            .addNextBehavior(
                                    //正向架招
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .guardWithWander(60, 0, 0.5f, true)
                                            .counterAnimation(AnimationsX.ENDERMAN_KNEE, new AnimationParams().transitionTime(0.25f).playSpeed(1.0f).stunType(StunType.LONG))
                                            .counterType(CECombatBehaviors.CounterType.END)
                                            .maxGuardHit(3)
                                            .onCounterStart((mobPatch) -> {
                                                // When the forward guard's counter starts, the mob
                                                // gets FULL_STUN_IMMUNITY for 40 ticks, covering the
                                                // start of the ENDERMAN_KNEE counter, which is
                                                // played with StunType.LONG. This guard passes 0.5f
                                                // to guardWithWander and takes up to 3 guarded hits
                                                // before the END counter.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                            })
                            )
                            .addNextBehavior(
                                    //反向架招
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .guardWithWander(60, 0, -0.5f, true)
                                            .counterAnimation(AnimationsX.ENDERMAN_KNEE, new AnimationParams().transitionTime(0.25f).playSpeed(1.0f).stunType(StunType.LONG))
                                            .counterType(CECombatBehaviors.CounterType.END)
                                            .maxGuardHit(3)
                                            .onCounterStart((mobPatch) -> {
                                                // This mirrors the guard above: the same counter,
                                                // the same 40-tick immunity and the same limit of 3
                                                // guarded hits. Only the wander value is negated to
                                                // −0.5f. Both guards follow the backward
                                                // DODGE_STEP_B, which this root only starts while
                                                // health(0.15f, GREATER_RATIO_CONTAIN) holds and the
                                                // target is within 4.0.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                            })
                            )
                            .addNextBehavior(
                                    //移动+左侧闪避
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .interruptedByTime(2.5f, 6.0f)
                                            .stopByStun(5)
                                            .wander(40, 0, 0.35f)
                                            .addNextBehavior(
                                                    CECombatBehaviors.Behavior.builder()
                                                            .attackLevel(1, 2)
                                                            .withinDistance(0, 4.0)
                                                            .canInterruptParent(true)
                                                            .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0)
                                            )
                            )
                            .addNextBehavior(
                                    //移动+右侧闪避
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .interruptedByTime(2.5f, 6.0f)
                                            .stopByStun(5)
                                            .wander(40, 0, -0.35f)
                                            .addNextBehavior(
                                                    CECombatBehaviors.Behavior.builder()
                                                            .attackLevel(1, 2)
                                                            .withinDistance(0, 4.0)
                                                            .canInterruptParent(true)
                                                            .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0)
                                            )
                            )
                    )
            )
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(5.0)
                    .maxCooldown(140)
                    .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                            .withinDistance(0, 4.0)
                            .attackLevel(1, 2)
                            .guard(60)
                            .counterAnimation(AnimationsX.ENDERMAN_KNEE, new AnimationParams().transitionTime(0.25f).playSpeed(1.0f).stunType(StunType.LONG))
                            .counterType(CECombatBehaviors.CounterType.END)
                            .maxGuardHit(4)
                            .onCounterStart((mobPatch) -> {
                                // This standalone guard root is for attack levels 1–2 within 4.0.
                                // It allows 4 guarded hits, one more than the other guards, before
                                // its END counter. It uses guard(60) instead of guardWithWander
                                // and has no wander value.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                            })
                    )
            )
            //无视闪避的格挡
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(5.0)
                    .maxCooldown(140)
                    .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                            .withinDistance(0, 4.0)
                            .attackLevel(1, 2)
                            .guard(60)
                            .counterAnimation(AnimationsX.REVELATION_ONEHAND, new AnimationParams().transitionTime(0.5f).playSpeed(0.5f).damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE)))
                            .counterType(CECombatBehaviors.CounterType.END)
                            .maxGuardHit(3)
                            .onCounterStart((mobPatch) -> {
                                // This counter differs from the other guards. REVELATION_ONEHAND
                                // plays at speed 0.5f, and its damage source set carries
                                // BYPASS_DODGE. The immunity, the short effect, the sound and the
                                // warning are all issued in this one callback as the counter
                                // begins.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                // A 20-tick f_19619_ effect sits beside every warning particle in
                                // this file, here next to the bypass-dodge warning. Each site
                                // repeats the literal, so changing this duration leaves the others
                                // as they are.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                // This playSound call passes the sound and two zeros. The ascent,
                                // stomp and air-strike cues use a four-argument form with a
                                // leading 2.0f or 3.0f.
                                mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                // The target is fetched only after this check. Without a target,
                                // the counter still applies its immunity, effect and sound, but
                                // spawns no warning particle.
                                if (mobPatch.getTarget() != null) {
                                    LivingEntity target = mobPatch.getTarget();
                                    // The warning goes 1.25 above the target, the same offset used
                                    // by the ascent, stomp and air-strike warnings; the
                                    // upper-slash finisher uses 1.5.
                                    CEParticleUtils.spawnWarningParticle(CEParticles.BYPASS_DODGE_WARNING.get(), target, new Vec3(0, 1.25f, 0));
                                }
                            })
                            .addNextBehavior(
                                    //处决判定
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .wander(20, 0, 0)
                                            .addNextBehavior(
                                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .custom(mobPatch -> {
                                                                // This custom condition decides whether the
                                                                // execution step may run after the wander(20, 0, 0)
                                                                // that follows the counter. It returns false with no
                                                                // target, when the target has no LivingEntityPatch,
                                                                // or when ExecutionHandler rejects the target's
                                                                // current animation.
                                                                LivingEntity target = mobPatch.getTarget();
                                                                if (target != null) {
                                                                    // getEntityPatch with LivingEntityPatch.class looks
                                                                    // up the target's Epic Fight patch. A null result
                                                                    // falls through to false instead of reaching the
                                                                    // animator.
                                                                    LivingEntityPatch<?> entityPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
                                                                    if (entityPatch != null) {
                                                                        // getPlayerFor(null) supplies the target's animation
                                                                        // player, and getRealAnimation gives the animation
                                                                        // it is playing. requireNonNull makes a null player
                                                                        // throw a NullPointerException here instead of
                                                                        // returning false.
                                                                        AssetAccessor<? extends StaticAnimation> targetAnimation = Objects.requireNonNull(entityPatch.getAnimator().getPlayerFor(null)).getRealAnimation();
                                                                        // The unwrapped animation and the patch both go to
                                                                        // ExecutionHandler.isTargetGuardBreak, so what
                                                                        // counts as a guard break is decided there, not in
                                                                        // this tree.
                                                                        return ExecutionHandler.isTargetGuardBreak(targetAnimation, entityPatch);
                                                                    }
                                                                }
                                                                // Reached when there is no target or no patch, which
                                                                // keeps the execution action on this node from
                                                                // running.
                                                                return false;
                                                            })
                                                            .customBehavior(mobPatch -> {
                                                                // getTarget is read again because the condition and
                                                                // this action are separate calls on the patch.
                                                                if (mobPatch.getTarget() != null) {
                                                                    // Before forcing the execution, the mob gets
                                                                    // f_19613_ at amplifier 9 for 100 ticks. Amplifier 9
                                                                    // is the tenth level of that effect.
                                                                    mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 9));
                                                                    // entityForceExecute receives the mob, its target
                                                                    // and true. It sits on the same node as the
                                                                    // guard-break condition above, so it follows a
                                                                    // passed check.
                                                                    ExecutionHandler.entityForceExecute(mobPatch.getOriginal(), mobPatch.getTarget(), true);
                                                                }
                                                            })
                                            )
                            )
                    )
            )

            //攻击1和闪避
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(4.0)
                    .maxCooldown(5)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 3.5)
                            .interruptedByLevel(3)
                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO1, new AnimationParams().transitionTime(0.2f).playSpeed(1.4f).impactMultiplier(0.5f))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    //防止太脸
                                    .withinDistance(0, 4.0)
                                    .attackLevel(1, 2)
                                    .randomChance(0.5f)
                                    .canInterruptParent(true)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                            )
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .withinDistance(0, 6.0)
                                    .interruptedByLevel(1, 3)
                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO2, new AnimationParams().transitionTime(0.2f).playSpeed(1.4f).impactMultiplier(0.5f))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4.0).attackLevel(1, 2).randomChance(0.5f).canInterruptParent(true).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .withinDistance(0, 4.0)
                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, new AnimationParams().transitionTime(0.25f).playSpeed(0.9f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .withinDistance(0, 6.0)
                                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, new AnimationParams().playSpeed(0.9f))
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .weight(3.0)
                                            .withinDistance(0, 4.0)
                                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AIRSLASH, 0.25f)
                                            .addExBehavior(mobPatch -> {
                                                // The air slash grants 100 ticks of
                                                // FULL_STUN_IMMUNITY. This is the same length as the
                                                // roar and upper-slash openers and longer than the
                                                // 40-tick counter immunities.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100));
                                                // m_20184_ is read, (0, 0.5, 0) is added with
                                                // m_82520_, and the sum is written back through
                                                // m_20256_. The lift therefore stacks on the mob's
                                                // current motion, unlike the roar chain, which
                                                // writes fixed vectors.
                                                mobPatch.getOriginal().m_20256_(mobPatch.getOriginal().m_20184_().m_82520_(0, 0.5f, 0));
                                            })
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0).animationBehavior(EFNSwordAnimations.NF_SWORD_DASH, 0.15f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .weight(4.0)
                                                    .withinDistance(0, 6.0)
                                                    .health(0.85f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .interruptedByTime(0.5f, 0.55f)
                                                    .animationBehavior(AnimationsX.BATTOJUTSU, new AnimationParams().transitionTime(0.2f).playSpeed(1.0f))
                                                    .addTimeEvent(new TimeEvent(0.5f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 0.03f)))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .canInterruptParent(true)
                                                            .interruptedByTime(0, 5f)
                                                            .wander(100, 0, 0)
                                                            .addExBehavior(mobPatch -> {
                                                                // The hold starts by giving the mob 30 ticks of
                                                                // f_19619_ and setting the play speed to 0.03f. That
                                                                // is the value the BATTOJUTSU time event applies at
                                                                // 0.5, just where the parent's
                                                                // interruptedByTime(0.5f, 0.55f) window opens.
                                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30));
                                                                // Setting 0.03f again keeps the pose nearly frozen
                                                                // even if the parent's time event did not run. At
                                                                // 0.03f, one second of animation would take about 33
                                                                // seconds to play.
                                                                CEPatchUtils.setPlaySpeed(mobPatch, 0.03f);
                                                            })
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("sheath_attack")
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 3.5)
                                                                    .attackLevel(1, 2)
                                                                    .custom((mobPatch) -> {
                                                                        // sheath_attack variants split on the ticks elapsed in
                                                                        // the 100-tick hold. In its first 12 ticks, only
                                                                        // targets that would otherwise interrupt the hold
                                                                        // (attack level 1–2) trigger it. After 12 ticks,
                                                                        // it fires regardless of attack level.
                                                                        CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(mobPatch);
                                                                        // getCurrentBehavior returns the node now running
                                                                        // for this mob. The elapsed count is taken from that
                                                                        // node, the 100-long hold, not from this child.
                                                                        if (current != null) {
                                                                            // Example: behavior time 100 and count 90 (ticks left)
                                                                            // means 10 elapsed, which is 12 or less, so this
                                                                            // variant is eligible.
                                                                            return current.getBehaviorTime() - current.getTimeCount() <= 12;
                                                                        } else {
                                                                            // With no current behavior, none of the four
                                                                            // sheath_attack checks can pass, because every
                                                                            // variant returns false in that case and the hold
                                                                            // runs on.
                                                                            return false;
                                                                        }
                                                                    })
                                                                    .animationBehavior(AnimationsX.BATTOJUTSU, -0.5f)//推迟
                                                                    .addExBehavior((mobPatch) -> {
                                                                        // Each sheath_attack variant gives the same 20-tick
                                                                        // f_19619_ effect and sound as its cue. The four
                                                                        // differ only in range, attack-level gate,
                                                                        // elapsed-time test and animation.
                                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                                    }))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("sheath_attack")
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(3.5, 100)
                                                                    .attackLevel(1, 2)
                                                                    .custom((mobPatch) -> {
                                                                        // This is the far early variant. It uses the same
                                                                        // elapsed test of 12 or less as the near one, but
                                                                        // for targets 3.5 to 100 away, and answers with
                                                                        // BATTOJUTSU_DASH instead of BATTOJUTSU.
                                                                        CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(mobPatch);
                                                                        if (current != null) {
                                                                            return current.getBehaviorTime() - current.getTimeCount() <= 12;
                                                                        } else {
                                                                            return false;
                                                                        }
                                                                    })
                                                                    .animationBehavior(AnimationsX.BATTOJUTSU_DASH, -0.5f)//推迟
                                                                    .addExBehavior((mobPatch) -> {
                                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                                    }))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("sheath_attack")
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 3.5)
                                                                    .custom((mobPatch) -> {
                                                                        // This is the near late variant. The test flips to
                                                                        // more than 12 elapsed, and no attackLevel gate is
                                                                        // set. The early and late tests do not overlap: at
                                                                        // 12 elapsed only the early variants can match, and
                                                                        // above 12 only the late ones.
                                                                        CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(mobPatch);
                                                                        if (current != null) {
                                                                            return current.getBehaviorTime() - current.getTimeCount() > 12;
                                                                        } else {
                                                                            return false;
                                                                        }
                                                                    })
                                                                    .animationBehavior(AnimationsX.BATTOJUTSU, -0.5f)//推迟
                                                                    .addExBehavior((mobPatch) -> {
                                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                                    }))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("sheath_attack")
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(3.5, 100)
                                                                    .custom((mobPatch) -> {
                                                                        // This is the far late variant: more than 12 elapsed
                                                                        // and a target 3.5 to 100 away gives
                                                                        // BATTOJUTSU_DASH. Both the 0 to 3.5 and the 3.5 to
                                                                        // 100 ranges name 3.5 as an endpoint.
                                                                        CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(mobPatch);
                                                                        if (current != null) {
                                                                            return current.getBehaviorTime() - current.getTimeCount() > 12;
                                                                        } else {
                                                                            return false;
                                                                        }
                                                                    })
                                                                    .animationBehavior(AnimationsX.BATTOJUTSU_DASH, -0.5f)//推迟
                                                                    .addExBehavior((mobPatch) -> {
                                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                                    }))

                                                    )

                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .weight(0.5f)
                                            .withinDistance(0, 6.0)
                                            .interruptedByLevel(1, 3)
                                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO3, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f).impactMultiplier(0.5f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4.0).attackLevel(1, 2).randomChance(0.5f).canInterruptParent(true).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .withinDistance(0, 6.0)
                                                    .interruptedByLevel(1, 3)
                                                    .waitTime(30)
                                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO4, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f).impactMultiplier(0.5f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4.0).canInterruptParent(true).attackLevel(1, 2).randomChance(0.5f).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0))
                                            )

                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .weight(0.5f)
                                            .withinDistance(0, 6.0)
                                            .interruptedByLevel(1, 3)
                                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO3, new AnimationParams().transitionTime(0.2f).playSpeed(1.4f).impactMultiplier(0.5f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4.0).attackLevel(1, 2).randomChance(0.5f).canInterruptParent(true).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .withinDistance(0, 6.0)
                                                    .interruptedByLevel(1, 3)
                                                    .waitTime(30)
                                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO4, new AnimationParams().transitionTime(0.2f).playSpeed(1.4f).impactMultiplier(0.5f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4.0).canInterruptParent(true).attackLevel(1, 2).randomChance(0.5f).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0))
                                            )

                                    )
                            )
                    )
            )
            //攻击2
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(1.0)
                    .maxCooldown(5)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                    .interruptedByLevel(3)
                                    .withinDistance(0, 3.5)
                                    .waitTime(40)
                                    .animationBehavior(AnimationsX.ENDERMAN_KICK_COMBO, new AnimationParams()
                                            .transitionTime(0.15f))
                                    .addExBehavior(mobPatch -> {
                                        // This runs as ENDERMAN_KICK_COMBO starts and only with a
                                        // target. Its child continues only once the animation
                                        // player's elapsed time reaches 0.85, which gives the kick
                                        // time to play before the short-sword follow-up.
                                        if (mobPatch.getTarget() != null) {
                                            // m_82546_ takes the mob's position from the target's.
                                            // The vector points from the mob to the target, and
                                            // its length is their distance.
                                            Vec3 motion = mobPatch.getTarget().m_20182_().m_82546_(mobPatch.getOriginal().m_20182_());
                                            // Scaling by 0.04 turns distance into a step linearly:
                                            // 10 blocks gives 0.4, 5 gives 0.2 and 2 gives 0.08.
                                            // Nothing caps the step for a far target.
                                            mobPatch.getOriginal().m_246865_(motion.m_82490_(0.04));
                                        }
                                    })
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .canInterruptParent(true)
                                            .withinDistance(0, 6.0)
                                            .custom((mobPatch) -> mobPatch.getAnimator().getPlayerFor(null).getElapsedTime() >= 0.85f)
                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, new AnimationParams().transitionTime(0.25f).playSpeed(0.7f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .weight(3.0)
                                                    .withinDistance(0, 4.0)
                                                    .health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .withinDistance(0, 6.0)
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, 0)
                                                    )
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .withinDistance(0, 6.0)
                                                    .animationBehavior(AnimationsX.BIPED_STEP_BACKWARD, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(AnimationsX.BATTOJUTSU_DASH, new AnimationParams().playSpeed(0.65f)))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .interruptedByTime(1.0f, 1.1f)
                                                            .animationBehavior(AnimationsX.ENDERMAN_KICK1, new AnimationParams().transitionTime(0.15f).playSpeed(1.35f))
                                                            .addExBehavior(mobPatch -> mobPatch.getOriginal().m_20256_(mobPatch.getOriginal().m_20184_().m_82520_(0, 0.75f, 0)))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(Animations.SWEEPING_EDGE, 0.25f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(AnimationsX.THE_GUILLOTINE, 0.25f))
                                                    )

                                            )
                                    )

                    )

            )
            //短刀二段
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                            .priority(1.0)
                            .weight(1.0)
                            .maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                            .withinDistance(0, 3.5)
                                            .health(0.85f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                            .animationBehavior(AnimationsX.LONGSWORD_AUTO1, new AnimationParams()
                                                    .transitionTime(0.15f)
                                                    .playSpeed(1.25f)
                                                    .impactMultiplier(0.5f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .withinDistance(0, 6.0)
                                                    .animationBehavior(AnimationsX.UCHIGATANA_AUTO2, new AnimationParams()
                                                            .transitionTime(0.15f)
                                                            .playSpeed(1.25f)
                                                            .impactMultiplier(0.5f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .withinDistance(0, 6.0)
                                                            .animationBehavior(AnimationsX.UCHIGATANA_AUTO3, new AnimationParams()
                                                                    .transitionTime(0.15f)
                                                                    .playSpeed(1.25f)
                                                                    .impactMultiplier(0.5f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .withinDistance(0, 6.0)
                                                                    .animationBehavior(AnimationsX.SWEEPING_EDGE, new AnimationParams()
                                                                            .transitionTime(0.15f))
                                                            )
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .withinDistance(0, 6.0)
                                                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_DASH, new AnimationParams()
                                                                            .transitionTime(0.15f)
                                                                            .playSpeed(1.25f))
                                                            )
                                                    )
                                            )
                            )
            )
            //攻击3
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(2.5)
                    .maxCooldown(5)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 3.5)
                            .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO1, new AnimationParams().transitionTime(0.2f).playSpeed(0.4f))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .withinDistance(0, 4.5)
                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO2, 0.15f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 4.5)
                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO3, new AnimationParams().transitionTime(0.35f).playSpeed(0.8f))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .withinDistance(0, 4.5)
                                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, 0.15f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .withinDistance(0, 4.5)
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, 0)
                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .withinDistance(0, 4.5)
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, new AnimationParams().transitionTime(0.35f).playSpeed(0.4f))
                                                            .addTimeEvent(new TimeEvent(0.15f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 1.0f)))
                                                    )
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 4.5)
                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO3, 0.1f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .withinDistance(0, 4.5)
                                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, 0.15f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .withinDistance(0, 4.5)
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, 0)
                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .withinDistance(0, 4.5)
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, new AnimationParams().transitionTime(0.35f).playSpeed(0.25f))
                                                            .addTimeEvent(new TimeEvent(0.15f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 1.25f)))
                                                    )
                                            )
                                    )

                            )
                    )
            )
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(8.0)
                    .maxCooldown(200)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(4.65f, 16.0d)
                            .health(0.85f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(AnimationsX.BIPED_PHANTOM_ASCENT_BACKWARD, 0)
                            .addExBehavior(mobPatch -> {
                                // m_20334_ gets the fixed vector (0, 0.8, 0) as the backward
                                // phantom ascent starts, instead of a vector added to the current
                                // motion. This root needs a target 4.65 to 16 away and
                                // health(0.85f, LESS_RATIO_CONTAIN).
                                mobPatch.getOriginal().m_20334_(0D, 0.8, 0D);
                                // The mob gets 40 ticks of FULL_STUN_IMMUNITY. The METEOR_SLAM
                                // child applies no immunity of its own.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                mobPatch.playSound(SoundEvents.f_11668_, 2.0f, 0, 0);
                                if (mobPatch.getTarget() != null) {
                                    // BYPASS_GUARD_WARNING matches the METEOR_SLAM child, whose
                                    // damage source set carries GUARD_PUNCTURE, along with 1.5
                                    // damage and 4.0 impact multipliers.
                                    CEParticleUtils.spawnWarningParticle(CEParticles.BYPASS_GUARD_WARNING.get(), mobPatch.getTarget(), new Vec3(0, 1.25f, 0));
                                }
                            })

                            .addTimeEvent(new TimeEvent(mobPatch -> {
                                // This single-argument TimeEvent turns the mob toward the target's
                                // position with the FEET anchor through m_7618_ each time it
                                // fires. It does nothing once the target is gone.
                                if (mobPatch.getTarget() != null) {
                                    mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                }
                            }))

                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .animationBehavior(AnimationsX.METEOR_SLAM, new AnimationParams().playSpeed(0.75f).damageMultiplier(1.5f).impactMultiplier(4.0f).damageSource(Set.of(EpicFightDamageTypeTags.GUARD_PUNCTURE)))
                                    .addTimeEvent(new TimeEvent(0, 0.1f, mobPatch -> {
                                        // In the 0 to 0.1 window of METEOR_SLAM, the mob is aimed
                                        // at a point 12 below the target's position. After 0.1 no
                                        // aim is applied, and the event at 0.2 places the
                                        // circleSlamFracture 0.5 below the mob.
                                        if (mobPatch.getTarget() != null) {
                                            mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_().m_82520_(0, -12, 0));
                                        }
                                    }))
                                    .addTimeEvent(new TimeEvent(0.2f, mobPatch -> LevelUtil.circleSlamFracture(mobPatch.getOriginal(), mobPatch.getOriginal().m_9236_(), mobPatch.getOriginal().m_20182_().m_82520_(0, -0.5f, 0), 3.5, false, false, false)))
                                    .addTimeEvent(new TimeEvent(0.4f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 0.5f)))
                            ))

            )
            //锁头
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(15.0)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(2.5d, 16.0d)
                            .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNSkillAnimations.STOMP, new AnimationParams().transitionTime(0.35f).playSpeed(0.75f).damageSource(Set.of(EpicFightDamageTypeTags.GUARD_PUNCTURE)))
                            .addExBehavior(mobPatch -> {
                                // The stomp skill fires for targets 2.5 to 16 away once
                                // health(0.65f, LESS_RATIO_CONTAIN) holds. It applies 40 ticks of
                                // immunity, the 20-tick cue effect and a guard warning, because
                                // STOMP itself carries GUARD_PUNCTURE.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                mobPatch.playSound(SoundEvents.f_11668_, 2.0f, 0, 0);
                                if (mobPatch.getTarget() != null) {
                                    CEParticleUtils.spawnWarningParticle(CEParticles.BYPASS_GUARD_WARNING.get(), mobPatch.getTarget(), new Vec3(0, 1.25f, 0));
                                }
                            })
                            .addTimeEvent(new TimeEvent(0.25f, mobPatch -> {
                                        // At 0.25 of STOMP, the bolts are placed around the
                                        // target's position read when the event fires, not its
                                        // position when the stomp began.
                                        if (mobPatch.getTarget() != null) {
                                            Level level = mobPatch.getOriginal().m_9236_();
                                            Vec3 pos = mobPatch.getTarget().m_20182_();
                                            // Bolt damage is 0.65 of the mob's f_22281_ attribute
                                            // value: 20 gives 13, and 30 gives 19.5. The value is
                                            // read each time the event fires, so attribute changes
                                            // during the fight are picked up.
                                            float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                            // This call makes 12 bolts with range 3 around the
                                            // target, with no caster and size 1.5. The air chase
                                            // finishers use 24 bolts at range 3.5, and each air
                                            // strike uses 16 at range 3.
                                            summonLightningAroundTarget(level, 3, 12, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5f);
                                        }
                                    })
                            ))
            )
            // 技能3 雷神救赎
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(15)
                    .maxCooldown(300)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4)
                            .health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNClawAnimations.NF_CLAW_BEASTROAR, new AnimationParams()
                                    .transitionTime(0.15f)
                                    .playSpeed(1.35f)
                                    .damageMultiplier(0.0f)
                                    .impactMultiplier(0.0f)
                                    .stunType(StunType.NONE)
                                    .damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE, EpicFightDamageTypeTags.GUARD_PUNCTURE, EpicFightDamageTypeTags.UNBLOCKALBE))
                            )
                            .addExBehavior(mobPatch -> {
                                // The roar opener only applies effects with a target: the mob gets
                                // 100 ticks of immunity, and the target gets f_19597_ at amplifier
                                // 9 for just 12 ticks. The roar's own params zero its damage and
                                // impact and use StunType.NONE, so the hit matters only through
                                // the hit event below.
                                if (mobPatch.getTarget() != null) {
                                    mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100));
                                    mobPatch.getTarget().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 9));
                                }
                            })
                            .addHitEvent(new HitEvent(AttackResult.ResultType.SUCCESS, (mobPatch, entity) -> {
                                        // On a SUCCESS hit, the mob gets f_19591_ for 80 ticks,
                                        // and so does the hit entity if it is living. Each of the
                                        // three follow-up nodes tests m_21023_ with that effect on
                                        // the mob, so this grant is what their conditions look
                                        // for.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19591_, 80));
                                        // A non-living entity hit by the roar still triggers the
                                        // mob's grant above, but gets no effect and no push
                                        // itself.
                                        if (entity instanceof LivingEntity livingEntity) {
                                            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 80));
                                            // The mob's position is flattened to the target's
                                            // height in the lines below, so the push direction
                                            // stays in the horizontal plane.
                                            Vec3 pos = mobPatch.getOriginal().m_20182_();
                                            Vec3 targetPos = livingEntity.m_20182_();
                                            // This measures the horizontal distance, clamped to
                                            // 0..4. Any target 4 or more blocks away horizontally
                                            // therefore gets no horizontal push.
                                            double distance = Mth.m_14008_(targetPos.m_82554_(new Vec3(pos.f_82479_, targetPos.f_82480_, pos.f_82481_)), 0, 4);
                                            // Subtracting the flattened mob position leaves a
                                            // vector from the mob to the target with no vertical
                                            // part. A target directly above or below the mob gives
                                            // a zero vector and so no horizontal push.
                                            Vec3 motion = targetPos.m_82546_(new Vec3(pos.f_82479_, targetPos.f_82480_, pos.f_82481_));
                                            // The push strength falls linearly from 0.75 at the
                                            // centre to 0 at a distance of 4. A distance of 1
                                            // block gives 0.5625, and 3 gives 0.1875.
                                            motion = motion.m_82541_().m_82490_(0.75 * (4 - distance) / 4d);
                                            // The horizontal parts come from the scaled push,
                                            // while the vertical part is a fixed 0.8 for every
                                            // hit, and the whole vector replaces the target's
                                            // motion. Example: a target 2 blocks away gets
                                            // horizontal speed 0.375 away from the mob and 0.8
                                            // upward.
                                            livingEntity.m_20256_(new Vec3(motion.f_82479_, 0.8, motion.f_82481_));
                                        }
                                    })
                            )
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .interruptedByTime(0.5f, 0.6f)
                                    .custom((mobPatch) -> mobPatch.getOriginal().m_21023_(MobEffects.f_19591_))
                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AIRSLASH, 0.1f)
                                    .addCooldown(300)
                                    .addExBehavior(mobPatch -> {
                                        // The air slash sets the mob's motion to (0, 0.6, 0),
                                        // which drops its horizontal motion, and gives the target
                                        // HORIZONTAL_STOP for 40 ticks. addCooldown(300) on this
                                        // node matches the root's maxCooldown of 300.
                                        mobPatch.getOriginal().m_20256_(new Vec3(0, 0.6, 0));
                                        if (mobPatch.getTarget() != null) {
                                            mobPatch.getTarget().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.HORIZONTAL_STOP.get(), 40));
                                        }
                                    })
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                              .canInterruptParent(true)
                                                                              .custom((mobPatch) -> mobPatch.getOriginal().m_21023_(MobEffects.f_19591_))
                                                                              .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, 0.1f)
                                                                              .addExBehavior((mobPatch) -> {
                                                                                  // This sets the motion to (0, 0.25, 0), a smaller
                                                                                  // lift than the air slash's 0.6. Like that one, it
                                                                                  // replaces the mob's motion instead of adding to it.
                                                                                  mobPatch.getOriginal().m_20256_(new Vec3(0, 0.25, 0));
                                                                              })
                                                                              .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                                                       .name("振飞尾端下劈")
                                                                                                                       .custom((mobPatch) -> mobPatch.getOriginal().m_21023_(MobEffects.f_19591_))
                                                                                                                       .animationBehavior(EFNTachiAnimations.NF_TACHI_AIRSLASH, new AnimationParams()
                                                                                                                               .transitionTime(0.1f)
                                                                                                                               .damageMultiplier(1.8f)
                                                                                                                               .impactMultiplier(5.0f)
                                                                                                                               .stunType(StunType.LONG)
                                                                                                                       )
                                                                                                                       .addExBehavior(mobPatch -> {
                                                                                                                           // The finish gives the mob itself HORIZONTAL_STOP
                                                                                                                           // for 40 ticks. It then passes f_19591_, the same
                                                                                                                           // effect the chain's m_21023_ checks test, to
                                                                                                                           // m_21195_ on the mob and, when a target exists, on
                                                                                                                           // the target.
                                                                                                                           mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.HORIZONTAL_STOP.get(), 40));
                                                                                                                           mobPatch.getOriginal().m_21195_(MobEffects.f_19591_);
                                                                                                                           if (mobPatch.getTarget() != null) {
                                                                                                                               mobPatch.getTarget().m_21195_(MobEffects.f_19591_);
                                                                                                                               // With a target, the mob's motion is set to (0, 0.5,
                                                                                                                               // 0) after those calls. Without one, the motion is
                                                                                                                               // left as it is until the 0.3 event.
                                                                                                                               mobPatch.getOriginal().m_20256_(new Vec3(0, 0.5, 0));
                                                                                                                           }

                                                                                                                       })
                                                                                                                       .addTimeEvent(new TimeEvent(0.3f, (mobPatch) -> {
                                                                                                                           // At 0.3 of NF_TACHI_AIRSLASH, the two horizontal
                                                                                                                           // parts of the current motion are kept and the
                                                                                                                           // vertical one is replaced with −10. That is far
                                                                                                                           // beyond the 0.25 to 0.8 lifts used earlier, so the
                                                                                                                           // vertical motion reverses sharply there.
                                                                                                                           Vec3 delta = mobPatch.getOriginal().m_20184_();
                                                                                                                           mobPatch.getOriginal().m_20256_(new Vec3(delta.f_82479_, -10.0, delta.f_82481_));
                                                                                                                       }))
                                                                              )
                                    )
                            )
                    )
            )
            //上挑振落（短剑）
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.5)
                    .weight(15)
                    .maxCooldown(600)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(1.5d, 4.0)
                            .health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_DASH, new AnimationParams()
                                    .transitionTime(0.5f).damageMultiplier(0.4f).stunType(StunType.LONG)

                            )
                            .addExBehavior(mobPatch -> {
                                // The upper-slash opener needs a target 1.5 to 4.0 away and
                                // health(0.5f, LESS_RATIO_CONTAIN), and it gets 100 ticks of
                                // immunity. Its lighter hits, with damage multipliers 0.4, 0.4,
                                // 0.25 and 0.4 and LONG then SHORT stuns, lead into AUTO6.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100));
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                            })
                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO3, new AnimationParams()
                                            .transitionTime(0.25f).damageMultiplier(0.4f).stunType(StunType.SHORT)

                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO4, new AnimationParams()
                                                    .damageMultiplier(0.25f).stunType(StunType.SHORT)
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO5, new AnimationParams()
                                                            .damageMultiplier(0.4f).stunType(StunType.SHORT)

                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO6, new AnimationParams()
                                                                    .transitionTime(0.45f)
                                                                    .playSpeed(0.8f)
                                                                    .damageMultiplier(3.0f).impactMultiplier(6.0f)
                                                                    .armorNegationMultiplier(1.0f)
                                                                    .stunType(StunType.KNOCKDOWN)
                                                                    .damageSource(Set.of(EpicFightDamageTypeTags.UNBLOCKALBE, EpicFightDamageTypeTags.GUARD_PUNCTURE))

                                                            )
                                                            .addExBehavior(mobPatch -> {
                                                                // AUTO6 is the heaviest hit in this chain: damage
                                                                // 3.0, impact 6.0, armor negation 1.0, KNOCKDOWN,
                                                                // and an UNBLOCKALBE plus GUARD_PUNCTURE damage
                                                                // source. Before it, the mob gets only 30 ticks of
                                                                // immunity plus the usual cue.
                                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 30));
                                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                mobPatch.playSound(SoundEvents.f_11668_, 0.0f, 0.0f);
                                                                if (mobPatch.getTarget() != null) {
                                                                    LivingEntity target = mobPatch.getTarget();
                                                                    // The warning is sent through ServerLevel.m_8767_ as
                                                                    // a CEFollowParticleOptions carrying the target's
                                                                    // m_19879_ and a (0, 1.5, 0) offset. The five
                                                                    // trailing arguments are zero.
                                                                    Vec3 pos = target.m_20182_();
                                                                    ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_GUARD_WARNING.get(), target.m_19879_(), new Vec3(0, 1.5f, 0));
                                                                    ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
                                                                }
                                                            }).addHitEvent(new HitEvent((mobPatch, target) -> target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), EpicFightSounds.BLADE_RUSH_FINISHER.get(), target.m_5720_(), 1.0F, 1.0F))
                                                            )
                                                    )
                                            )
                                    )
                            )
                    )
            )
            //空中攻击
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(1.0)
                    .weight(15)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                            .withinDistance(0, 4.0)
                            .health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .health(0.4f, HealthCheck.Comparator.GREATER_RATIO)

                            .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .custom(distance2DGreater(6))
                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_A, 0.35f)
                                    .addExBehavior(mobPatch -> {
                                        // This is the far branch of the air attack. After
                                        // AIR_STRIKE_RISING, AIR_STRIKE_A runs only when
                                        // distance2DGreater(6) holds, with 60 ticks of immunity
                                        // and the same cue and warning that airAttackWarning
                                        // builds. The root's two health checks bound it at 0.8 and
                                        // 0.4, and the air chase root below is gated at 0.40.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60));
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                        mobPatch.playSound(SoundEvents.f_11668_, 3.0f, 0, 0);
                                        if (mobPatch.getTarget() != null) {
                                            LivingEntity target = mobPatch.getTarget();
                                            Vec3 pos = target.m_20182_();
                                            // This builds the same particle that airAttackWarning
                                            // builds, with the same 1.25 offset and zero trailing
                                            // arguments.
                                            ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_GUARD_WARNING.get(), target.m_19879_(), new Vec3(0, 1.25f, 0));
                                            ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
                                        }
                                    })
                            )
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .custom(distance2DLess(6))
                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_C, 0.35f)
                                    .addExBehavior(mobPatch -> {
                                        // This is the near branch: when distance2DLess(6) holds,
                                        // AIR_STRIKE_C runs with 60 ticks of immunity but no
                                        // sound, cue effect or warning. Less uses <= and Greater
                                        // uses >, so a target exactly 6 away horizontally takes
                                        // this branch.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60));
                                    })
                            )
                    )
            )
            //空中追杀
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                    .priority(2.0)
                    .weight(6)
                    .maxCooldown(600)
                    .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .name("起飞1")
                                    .withinDistance(0, 6.0)
                                    .health(0.40f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .name("突袭1")
                                            .interruptedByLevel(3)
                                            .custom(distance2DGreater(6))
                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .name("起飞1-1")
                                                    .canInterruptParent(true)
                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .name("突袭1-1")
                                                            .interruptedByLevel(3)
                                                            .custom(distance2DGreater(6))
                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("起飞1-1-1")
                                                                    .canInterruptParent(true)
                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭1-1-1")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DGreater(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞1-1-1-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the far, far, far path.
                                                                                                // Three AIR_STRIKE_A strikes, each after an
                                                                                                // AIR_STRIKE_RISING, then a last rise and this
                                                                                                // AIR_STRIKE_C at play speed 1.3. The bolts fall at
                                                                                                // 0.5 of the animation around the target's position
                                                                                                // read then.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    // The finisher keeps the 0.65 multiplier of the
                                                                                                    // other lightning skills; only the bolt count and
                                                                                                    // range grow.
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    // The call makes 24 bolts at range 3.5, compared
                                                                                                    // with 16 at range 3 for each strike. That is 50%
                                                                                                    // more bolts over a 7 by 7 square instead of 6 by 6,
                                                                                                    // so the density stays about the same.
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭1-1-2")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DLess(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞1-1-2-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the far, far, near path.
                                                                                                // The third strike was the near AIR_STRIKE_C, which
                                                                                                // runs summonAirAttackLightning without
                                                                                                // airAttackWarning.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                            )
                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .name("突袭1-2")
                                                            .interruptedByLevel(3)
                                                            .custom(distance2DLess(6))
                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                            .addExBehavior(summonAirAttackLightning())
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("起飞1-2-1")
                                                                    .canInterruptParent(true)
                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭1-2-1")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DGreater(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞1-2-1-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the far, near, far path.
                                                                                                // All eight finisher nodes, one for each mix of far
                                                                                                // and near strikes, are named 突袭结束 and run the same
                                                                                                // 0.5 event, so a change to the final volley has to
                                                                                                // be made in each of them.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭1-2-2")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DLess(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞1-2-2-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the far, near, near path:
                                                                                                // after the opening far strike, the target was
                                                                                                // within 6 horizontally at both later picks.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                            )
                                                    )
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .name("突袭2")
                                            .interruptedByLevel(3)
                                            .custom(distance2DLess(6))
                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                            .addExBehavior(summonAirAttackLightning())
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .name("起飞2-1")
                                                    .canInterruptParent(true)
                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .name("突袭2-1")
                                                            .interruptedByLevel(3)
                                                            .custom(distance2DGreater(6))
                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("起飞2-1-1")
                                                                    .canInterruptParent(true)
                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭2-1-1")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DGreater(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞2-1-1-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the near, far, far path
                                                                                                // under 突袭2. The chain opened with the near strike,
                                                                                                // which has no warning, so the first warning
                                                                                                // particle comes on the second strike.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭2-1-2")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DLess(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞2-1-2-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the near, far, near path.
                                                                                                // On every path, each strike carries
                                                                                                // interruptedByLevel(3) and StunType.LONG, and every
                                                                                                // rise after the first carries
                                                                                                // canInterruptParent(true).
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                            )
                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .name("突袭2-2")
                                                            .interruptedByLevel(3)
                                                            .custom(distance2DLess(6))
                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                            .addExBehavior(summonAirAttackLightning())
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .name("起飞2-2-1")
                                                                    .canInterruptParent(true)
                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭2-2-1")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DGreater(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_A, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(airAttackWarning(CEParticles.BYPASS_GUARD_WARNING.get()), summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞2-2-1-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the near, near, far path.
                                                                                                // If the target is gone when the 0.5 event fires, no
                                                                                                // bolts are summoned, and AIR_STRIKE_C still plays.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                            .name("突袭2-2-2")
                                                                            .interruptedByLevel(3)
                                                                            .custom(distance2DLess(6))
                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().stunType(StunType.LONG))
                                                                            .addExBehavior(summonAirAttackLightning())
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                    .name("起飞2-2-2-1")
                                                                                    .canInterruptParent(true)
                                                                                    .animationBehavior(TCRBAnimations.AIR_STRIKE_RISING, 0)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                                            .name("突袭结束")
                                                                                            .animationBehavior(TCRBAnimations.AIR_STRIKE_C, new AnimationParams().transitionTime(0.35f).playSpeed(1.3f))
                                                                                            .addTimeEvent(new TimeEvent(0.5f, mobPatch -> {
                                                                                                // This is the finisher of the near, near, near path,
                                                                                                // where every strike was the near variant. The
                                                                                                // volley still uses 24 bolts at range 3.5, since
                                                                                                // this event takes no input from the path.
                                                                                                if (mobPatch.getTarget() != null) {
                                                                                                    Level level = mobPatch.getOriginal().m_9236_();
                                                                                                    Vec3 pos = mobPatch.getTarget().m_20182_();
                                                                                                    float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                                                                                                    summonLightningAroundTarget(level, 3.5, 24, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
                                                                                                }
                                                                                            }))
                                                                                    )
                                                                            )
                                                                    )
                                                            )
                                                    )
                                            )
                                    )

                    )
            );


    /**
     * Builds the action shared by every air strike: 16 bolts with range 3 around the target's
     * position at the moment the action runs, each dealing 0.65 of the mob's f_22281_ value. Each
     * call returns a new lambda, but the lambda captures nothing, so every strike behaves the
     * same.
     */
    @NotNull
    private static Consumer<MobPatch<?>> summonAirAttackLightning() {
        return mobPatch -> {
            // With no target, no bolts are summoned; the strike's animation is set up separately
            // on its node.
            if (mobPatch.getTarget() != null) {
                Level level = mobPatch.getOriginal().m_9236_();
                Vec3 pos = mobPatch.getTarget().m_20182_();
                float damage = (float) mobPatch.getOriginal().m_21133_(Attributes.f_22281_) * 0.65f;
                summonLightningAroundTarget(level, 3, 16, pos.f_82479_, pos.f_82480_, pos.f_82481_, damage, null, 1.5F);
            }
        };
    }

    /**
     * Returns a condition that is true when the target is within dis of the mob horizontally,
     * comparing squared values. Example with dis 6: offsets of 3 and 4 give 25, not above 36, so
     * true; offsets of 5 and 4 give 41, so false. With no target it returns false.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> distance2DLess(double dis) {
        return mobPatch -> {
            if (mobPatch.getTarget() != null) {
                Vec3 pos = mobPatch.getOriginal().m_20182_();
                Vec3 targetPos = mobPatch.getTarget().m_20182_();
                // The comparison point takes the target's x and z but the mob's own height, so
                // vertical separation never enters the result. A target straight above the mob
                // counts as distance 0.
                double distance = pos.m_82557_(new Vec3(targetPos.f_82479_, pos.f_82480_, targetPos.f_82481_));
                // <= puts the exact boundary on this side: a horizontal distance of exactly dis
                // passes here and fails distance2DGreater.
                return distance <= dis * dis;
            }
            return false;
        };
    }

    /**
     * This counterpart of distance2DLess uses a strict > test, so for a present target exactly one
     * of the two is true, and the air chase pairs them as sibling branches. With no target both
     * are false, so neither strike branch can be chosen.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> distance2DGreater(double dis) {
        return mobPatch -> {
            if (mobPatch.getTarget() != null) {
                Vec3 pos = mobPatch.getOriginal().m_20182_();
                Vec3 targetPos = mobPatch.getTarget().m_20182_();
                double distance = pos.m_82557_(new Vec3(targetPos.f_82479_, pos.f_82480_, targetPos.f_82481_));
                return distance > dis * dis;
            }
            return false;
        };
    }

    /**
     * Builds the cue run before each far air strike: 60 ticks of immunity, the 20-tick f_19619_
     * effect, the sound with a leading 3.0f, and a particle of the given type tied to the target's
     * m_19879_. Only the particle needs a target; the first three steps run without one.
     */
    @NotNull
    private static Consumer<MobPatch<?>> airAttackWarning(ParticleType<CEFollowParticleOptions> type) {
        return mobPatch -> {
            mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60));
            mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
            mobPatch.playSound(SoundEvents.f_11668_, 3.0f, 0, 0);
            if (mobPatch.getTarget() != null) {
                LivingEntity target = mobPatch.getTarget();
                Vec3 pos = target.m_20182_();
                // The type parameter lets a caller choose the warning; every call in this file
                // passes BYPASS_GUARD_WARNING.
                ParticleOptions options = new CEFollowParticleOptions(type, target.m_19879_(), new Vec3(0, 1.25f, 0));
                ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
            }
        };
    }


    /**
     * 圆形范围降雷术
     */
    private static void summonLightningAroundTarget(Level world, double range, int num, double x, double y, double z, float damage, @Nullable LivingEntity caster, float size) {
        // Each of the num passes draws its own offsets and delay, so num of 0 places nothing, and
        // bolts share a spot or a timing only by chance.
        for (int i = 0; i < num; i++) {
            // The offset is u * 2 * range − range, where u is the value m_188500_ returns. With
            // range 3, u = 0.25 gives −1.5 and u = 0.75 gives 1.5. x and z are drawn separately,
            // so the points fill a square around (x, z), and y is passed on unchanged for
            // spawnLightningStorm to search down from.
            double randomX = x + world.m_213780_().m_188500_() * 2 * range - range;
            double randomZ = z + world.m_213780_().m_188500_() * 2 * range - range;
            // delay is m_188503_(19) + 10: a draw of 0 gives 10 and a draw of 18 gives 28, which
            // staggers the strikes of one volley.
            int delay = world.m_213780_().m_188503_(19) + 10;
            // Caster and size pass through unchanged. A point with no ground below it is dropped
            // by spawnLightningStorm, so fewer than num storms can appear.
            spawnLightningStorm(world, randomX, y, randomZ, delay, damage, caster, size);
        }
    }

    /**
     * 召唤降雷
     */
    public static void spawnLightningStorm(Level world, double x, double y, double z, int delay, float damage, @Nullable LivingEntity caster, float size) {
        // A null level returns with no storm. This guard matters for direct callers of this public
        // method.
        if (world == null) {
            return;
        }

        // The search starts at the block containing the given point and moves one block down per
        // pass, as belowPos does.
        BlockPos groundPos = BlockPos.m_274561_(x, y, z);

        // foundGround decides whether anything is spawned. groundY holds the top of the shape
        // standing in groundPos and stays 0 when that space is empty.
        boolean foundGround = false;
        double groundY = 0;

        // Each pass runs the UP-face test of m_60783_ on the block under groundPos. Example: if
        // the start's m_123342_ and Mth.m_14107_(y) are both 70, the loop tests under 70, steps to
        // 69 (69 ≥ 69 keeps going), tests under 69, then steps to 68 and stops. At most two
        // surfaces are tried, so a point high above any surface gets no storm.
        do {
            BlockPos belowPos = groundPos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);

            // The face test is on belowPos, so on success groundPos is the space resting on the
            // first surface that passes it.
            if (belowState.m_60783_(world, belowPos, Direction.UP)) {
                // When groundPos holds a block, its shape from m_60812_ is read so the storm can
                // stand on top of that block instead of inside it. A partial block gives a groundY
                // between 0 and 1.
                if (!world.m_46859_(groundPos)) {
                    BlockState state = world.m_8055_(groundPos);
                    VoxelShape shape = state.m_60812_(world, groundPos);
                    // An empty shape leaves groundY at 0, so the storm sits at the base of
                    // groundPos.
                    if (!shape.m_83281_()) {
                        groundY = shape.m_83297_(Direction.Axis.Y);
                    }
                }
                foundGround = true;
                break;
            }

            // Reached only when the face test failed; groundPos moves down one block before the
            // loop bound is checked.
            groundPos = groundPos.m_7495_();
        } while (groundPos.m_123342_() >= Mth.m_14107_(y) - 1);

        // Without ground, the point is dropped silently. The storm's second coordinate is
        // groundPos's m_123342_ plus groundY, and the literal zeros are passed before delay and
        // after damage.
        if (foundGround) {
            Lightning_Storm_Entity storm = new Lightning_Storm_Entity(
                    world, x, groundPos.m_123342_() + groundY, z,
                    0, delay, damage, 0, caster, size
            );
            // m_7967_ adds the storm to the level; spawnLightningSpear uses the same call for
            // spears.
            world.m_7967_(storm);
        }
    }

    /**
     * 召唤雷矛
     *
     * @param world      世界对象
     * @param caster     施法生物
     * @param target     目标生物
     * @param spearCount 雷矛数量
     * @param spreadAngle 扩散角度（度）
     * @param damage     伤害值
     * @param areaDamage 范围伤害
     */
    private static void createHomingLightningSpears(Level world, LivingEntity caster, LivingEntity target,
                                                   int spearCount, float spreadAngle, double damage, double areaDamage) {
        // Returns without spawning when any reference is null or m_5776_ reports true for the
        // level, so spears are made only where that check is false.
        if (world == null || world.m_5776_() || caster == null || target == null) {
            return;
        }

        // 计算施法者到目标的方向向量
        Vec3 casterPos = caster.m_20182_();
        Vec3 targetPos = target.m_20182_();
        // direction is the normalized vector from the caster to the target, height difference
        // included, and forms the centre of the fan.
        Vec3 direction = targetPos.m_82546_(casterPos).m_82541_();

        // 发射多个雷矛，形成扇形分布
        for (int i = 0; i < spearCount; i++) {
            // 计算当前雷矛的角度偏移
            float angle = -spreadAngle / 2 + (spreadAngle * i) / (spearCount - 1);
            // The angle for spear i runs from −spreadAngle/2 to +spreadAngle/2 in equal steps.
            // With 3 spears over 30 degrees, i = 0, 1, 2 give −15, 0 and 15, which are converted
            // to radians for m_82524_.
            double angleRad = angle * (Math.PI / 180);
            
            // 创建偏移方向（水平面上的扇形）
            Vec3 spearDirection = direction.m_82524_((float)angleRad).m_82541_();
            
            // 调整起始位置，确保雷矛在施法者前方发射
            double spawnX = casterPos.f_82479_ + spearDirection.f_82479_ * 2.0;
            // Each spear starts 2 blocks out along its own fan direction on the two horizontal
            // axes, and at 0.7 of the caster's m_20206_ above its position. A caster of height 3
            // at y 64 gives y 66.1. The vertical part of spearDirection does not affect the spawn
            // point.
            double spawnY = casterPos.f_82480_ + caster.m_20206_() * 0.7;
            double spawnZ = casterPos.f_82481_ + spearDirection.f_82481_ * 2.0;

            // 召唤雷矛
            Lightning_Spear_Entity spear = spawnLightningSpear(world, caster, spearDirection, spawnX, spawnY, spawnZ,
                                                             (float)damage, (float)areaDamage, 2.0f);

            // accelerationPower is set on the returned spear after it has been added to the level.
            // The null check covers the one path where spawnLightningSpear returns null.
            if (spear != null) {
                spear.accelerationPower = 0.15; // 设置加速度提升追踪能力
            }
        }
    }

    /**
     * 生成单个雷矛
     *
     * @param world      世界对象
     * @param caster     施法生物
     * @param direction  发射方向
     * @param x          初始X坐标
     * @param y          初始Y坐标
     * @param z          初始Z坐标
     * @param damage     伤害值
     * @param areaDamage 范围伤害
     * @param areaRadius 范围半径
     * @return 生成的雷矛实体
     */
    private static Lightning_Spear_Entity spawnLightningSpear(Level world, LivingEntity caster, Vec3 direction,
                                                             double x, double y, double z, float damage, float areaDamage, float areaRadius) {
        // Returns null only for a null level. Otherwise it builds, configures and adds one spear
        // and returns it.
        if (world == null) return null;

        // 创建雷矛实体
        Lightning_Spear_Entity spear = new Lightning_Spear_Entity(caster, direction, world, damage, 1.0);
        // Area damage and radius are set before m_6034_ and before the spear is added, so they are
        // in place when the level first receives it.
        spear.setAreaDamage(areaDamage);
        spear.setAreaRadius(areaRadius);

        // 设置初始位置
        spear.m_6034_(x, y, z);

        // 将实体添加到世界
        world.m_7967_(spear);

        // The spear is returned after being added, so callers such as createHomingLightningSpears
        // can still adjust it.
        return spear;
    }
}
