/*
 * Defines the combat script for a mob that fights with dual-sword, dodge, skill and crystal-blade
 * animations, plus one finisher kept for an enraged NetherGolem. A single Supplier chains builder
 * calls into a tree for the combat_evolution AI library. Each newBehaviorRoot sets a priority, a
 * weight and cooldowns, and each addFirstBehavior starts a sequence limited by distance, health,
 * random chance or attack level. Each addNextBehavior hangs a follow-up under the behavior it is
 * called on. Lambdas given to onCounterStart, custom, addExBehavior and TimeEvent get the MobPatch
 * and act on its original entity and its target. No mutable state is kept here.
 */
package com.garlania.tcr_bosses.entity.battle_tower.nether_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Holds only the static DUAL_SWORD supplier, so callers use the field and never need an instance.
 * The tree has eleven roots. Nine use priority 1, the skill root uses priority 2 and the enraged
 * execution root uses priority 3, so a new root that must outrank or tie with those two needs its
 * priority set to match. Among the priority-1 roots, the close-range retreat root has weight 15
 * and the guard-or-wander root has weight 10. Every other priority-1 root has weight 1 or 2. The
 * super-dash root is the only one whose first behavior has a nonzero lower distance bound (4 to
 * 5.5).
 */
public class NetherGolemCombatBehavior {
    /**
     * Because the value is a lambda, each get() call runs the whole chain again and returns a new
     * Builder. The first root rolls back at distance 0 to 2. The second root offers DODGE_ROLL_B,
     * DODGE_STEP_B, DODGE_STEP_L and DODGE_STEP_R at 0 to 4 and attack level 1 to 2. Each of these
     * continues into the same chain: NF_DUAL_DODGE under randomChance 0.75 and a 0.5
     * LESS_RATIO_CONTAIN health check, then NF_DUAL_STORMATK, then NF_DUAL_AUTO3 under
     * randomChance 0.5, then NF_DUAL_AUTO4. The last two need distance 0 to 6 and use SHORT stun.
     * This chain is written out separately in every place it occurs, so an edit must be repeated
     * in each copy.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> DUAL_SWORD =
            () -> CECombatBehaviors.builder()
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(1)
                            /**
                             * 超近距离后撤，再视情况接连招
                             *
                             * */
                            .maxCooldown(100)
                            .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 2).animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))))))

                            // 近距离后撤，可能会接着追但也不一定
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(15)
                                    .maxCooldown(10)
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4).attackLevel(1, 2).animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT)))))))
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4).attackLevel(1, 2).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT)))))))
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4).attackLevel(1, 2).animationBehavior(EFNDodgeAnimations.DODGE_STEP_L, 0)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT)))))))
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4).attackLevel(1, 2).animationBehavior(EFNDodgeAnimations.DODGE_STEP_R, 0)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))))))

                            // 后撤后格挡反击，或游走后伺机出手
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(10)
                                    .maxCooldown(400).cooldown(100)
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).health(0.25f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().guardWithWander(60, 0, 0.45f).counterAnimation(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().transitionTime(0.25f).playSpeed(0.8f).stunType(StunType.LONG))
                                                    .counterType(CECombatBehaviors.CounterType.END).maxGuardHit(3).onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().guardWithWander(60, 0, -0.45f).counterAnimation(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().transitionTime(0.25f).playSpeed(0.8f).stunType(StunType.LONG))
                                                    .counterType(CECombatBehaviors.CounterType.END).maxGuardHit(3).onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))


                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .interruptedByTime(2f, 4f)
                                            .stopByStun(5)
                                            .wander(80, 0, 0.45f)
                                            .addNextBehavior(CECombatBehaviors.Behavior
                                                    .builder()
                                                    .canInterruptParent(true)
                                                    .attackLevel(1, 2)
                                                    .withinDistance(0, 4).animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().priority(2).canInterruptParent(true).attackLevel(1, 2).withinDistance(0, 4).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))))))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                            .interruptedByTime(2f, 4f)
                                            .stopByStun(5)
                                            .wander(80, 0, 0.45f)
                                            .addNextBehavior(CECombatBehaviors.Behavior
                                                    .builder()
                                                    .canInterruptParent(true)
                                                    .attackLevel(1, 2)
                                                    .withinDistance(0, 4).animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().priority(2).canInterruptParent(true).attackLevel(1, 2).withinDistance(0, 4).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.75f).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))))))

                            ))

                            /**
                             * 中距离连招对刹
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(2)
                                    .maxCooldown(5)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().withinDistance(0, 3).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO1, 0.25f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO2, new AnimationParams().stunType(StunType.SHORT))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().weight(3.0).health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.35f)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.25f)
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))))))
                                                            .addNextBehavior(
                                                            CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_DASH, new AnimationParams().stunType(StunType.LONG))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                            .withinDistance(0, 4)
                                                                    .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                                    .animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL, new AnimationParams().transitionTime(0.2f))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND, new AnimationParams().transitionTime(0.2f))))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT)))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                    .interruptedByLevel(3)
                                                    .withinDistance(0, 4)
                                                    .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL, new AnimationParams().transitionTime(0.2f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND, new AnimationParams().transitionTime(0.2f)))
                                            )))
                            )


                            /**
                             * 中距离连招直接打
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(2)
                                    .maxCooldown(5)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder()
                                                    .interruptedByTime(0.75f, 0.85f)
                                                    .withinDistance(0, 3).animationBehavior(AnimationsX.BIPED_MOB_SWORD_DUAL1, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .interruptedByTime(0.95f, 1.05f)
                                                            .canInterruptParent(true)
                                                            .withinDistance(0, 5).animationBehavior(AnimationsX.BIPED_MOB_SWORD_DUAL2, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                    .withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, new AnimationParams().stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().stunType(StunType.SHORT))
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4,
                                                                                    new AnimationParams().transitionTime(0.2f).playSpeed(1.25f).stunType(StunType.LONG)))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                            .interruptedByLevel(3)
                                                            .withinDistance(0, 4)
                                                            .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                            .animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL, new AnimationParams().transitionTime(0.2f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND, new AnimationParams().transitionTime(0.2f))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 3.5)
                                                            .animationBehavior(EFNDualSwordAnimations.NF_DUAL_AIRSLASH, new AnimationParams().transitionTime(0.2f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 4)
                                                                    .animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f).stunType(StunType.LONG))
                                                            ))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(Animations.SWORD_DUAL_AUTO2, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5).animationBehavior(Animations.SWORD_DUAL_AUTO1, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                            .withinDistance(0, 4)
                                                                            .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                                            .animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL, new AnimationParams().transitionTime(0.2f))
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND, new AnimationParams().transitionTime(0.2f))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().name("尾段硬直").withinDistance(0, 6)
                                                                    .animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, new AnimationParams().transitionTime(0.2f).playSpeed(1.25f).stunType(StunType.LONG))))
                                            )))
                            )

                            /**
                             * 中近距离连招
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(1)
                                    .maxCooldown(5)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().withinDistance(0, 3).animationBehavior(Animations.SWORD_DUAL_AUTO3, new AnimationParams().transitionTime(0.2f))
                                                    .addNextBehavior(
                                                            CECombatBehaviors.Behavior.builder().interruptedByTime(0.75f, 0.85f).withinDistance(0, 4).animationBehavior(AnimationsX.BIPED_MOB_DAGGER_TWOHAND1, new AnimationParams().transitionTime(0.25f).playSpeed(0.85f).stunType(StunType.LONG))
                                                                    .addTimeEvent(new TimeEvent(mobPatch -> {
                                                                        // This TimeEvent belongs to the mid-close root
                                                                        // (weight 1, maxCooldown 5). That root opens with
                                                                        // SWORD_DUAL_AUTO3 at distance 0 to 3, then plays
                                                                        // BIPED_MOB_DAGGER_TWOHAND1 at 0 to 4 with playSpeed
                                                                        // 0.85, LONG stun and interruptedByTime(0.75, 0.85).
                                                                        // The event is built without a time argument, unlike
                                                                        // the execution root's events, which pass a time
                                                                        // first. The null check skips the call when
                                                                        // getTarget() returns null, because calling m_20182_
                                                                        // on a null target would throw a
                                                                        // NullPointerException.
                                                                        if (mobPatch.getTarget() != null) {
                                                                            // Passes the FEET anchor and the Vec3 from the
                                                                            // target's m_20182_ to m_7618_ on the original
                                                                            // entity, not on the patch. The target is fetched
                                                                            // once for the check and again here, so both reads
                                                                            // must return the same object. A change that lets
                                                                            // the target be cleared between them would undo the
                                                                            // guard.
                                                                            mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                                                        }
                                                                    }))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().name("尾段硬直").canInterruptParent(true).withinDistance(0, 5)
                                                                            .animationBehavior(AnimationsX.BIPED_MOB_DAGGER_TWOHAND2, new AnimationParams().playSpeed(1.25f).stunType(StunType.KNOCKDOWN))
                                                                            .addTimeEvent(new TimeEvent(mobPatch -> {
                                                                                // This is the same guarded call, placed on the
                                                                                // follow-up move BIPED_MOB_DAGGER_TWOHAND2. That
                                                                                // move plays at 1.25 speed, needs distance 0 to 5
                                                                                // and sets canInterruptParent(true). It also uses
                                                                                // StunType.KNOCKDOWN, the only KNOCKDOWN stun type
                                                                                // in this tree. The two lambdas are separate copies,
                                                                                // so changing the anchor or the null handling in one
                                                                                // leaves the other as it is.
                                                                                if (mobPatch.getTarget() != null) {
                                                                                    // Uses the FEET anchor and the target's m_20182_
                                                                                    // vector, just as the first dagger move does.
                                                                                    // Keeping both calls the same means the two chained
                                                                                    // moves behave the same way toward the target.
                                                                                    mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                                                                }
                                                                            })))
                                                    )
                                    )
                            )

                            /**
                             * 抽刀斩
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(1)
                                    .maxCooldown(350)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().withinDistance(0, 3).animationBehavior(EFNDualSwordAnimations.NF_DUAL_AIRSLASH, new AnimationParams().transitionTime(0.2f))
                                            .addNextBehavior(
                                                    CECombatBehaviors.Behavior.builder().withinDistance(0, 5).animationBehavior(Animations.DANCING_EDGE, new AnimationParams().transitionTime(0.2f))
                                            )
                                    )
                            )

                            /**
                             * 超级冲刺
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(1)
                                    .maxCooldown(100)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().withinDistance(4, 5.5).animationBehavior(AnimationsX.SWORD_DUAL_DASH, new AnimationParams().transitionTime(0.2f))
                                    )
                            )

                            /**
                             * 斗技
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(2).weight(1)
                                    .maxCooldown(200)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                    .withinDistance(0, 4)
                                                    .health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL, new AnimationParams().transitionTime(0.2f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).animationBehavior(EFNDualSwordAnimations.NF_DUAL_SKILL_EXTEND, new AnimationParams().transitionTime(0.2f)))
                                    )
                            )

                            /**
                             * 聚集晶石
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1).weight(2)
                                    .maxCooldown(10)
                                    .addFirstBehavior(
                                            CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                    .withinDistance(0, 3)
                                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_A, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                            .canInterruptParent(true)
                                                            .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABAA, new AnimationParams().transitionTime(0.25f).playSpeed(1.25f)))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABAB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABBA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f)))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_ABBB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))))
                                                    ).addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                            .canInterruptParent(true)
                                                            .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AAB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AABA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f)))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AABB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByLevel(3)
                                                                    .canInterruptParent(true)
                                                                    .withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AAA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AAAB, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f)))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true).withinDistance(0, 5).animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AAAA, new AnimationParams().transitionTime(0.1f).playSpeed(1.75f)))
                                                            ))
                                    )

                            )

                            /**
                             * 处决（激怒后使用）
                             * */
                            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(3)
                                    .weight(1)
                                    .maxCooldown(600)
                                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5)
                                                    .custom(mobPatch -> mobPatch.getOriginal() instanceof NetherGolem golem && golem.isEnraged())
                                                    .animationBehavior(EFNSkillAnimations.EXECUTION, new AnimationParams().transitionTime(0.25f).playSpeed(0.85f).damageMultiplier(2.5f).impactMultiplier(10).stunType(StunType.LONG).damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE)))
                                                    .addExBehavior(mobPatch -> {
                                                        // This lambda is the addExBehavior of the execution
                                                        // root (priority 3, maxCooldown 600, distance 0 to
                                                        // 5). The root's custom predicate passes only when
                                                        // the original entity is a NetherGolem whose
                                                        // isEnraged() returns true, so any other entity
                                                        // fails the instanceof pattern. The animation starts
                                                        // at playSpeed 0.85. Its TimeEvents then call
                                                        // CEPatchUtils.setPlaySpeed with 0.25 at 0.5, 1.25
                                                        // at 0.6, 0.15 at 0.9, 2.0 at 1.0 and 0.5 at 1.4.
                                                        // This first call gives the golem FULL_STUN_IMMUNITY
                                                        // for 60 ticks, which is three seconds at 20 ticks
                                                        // per second, compared with 40 ticks in the guard
                                                        // counters.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60));
                                                        // Gives the golem MobEffects.f_19619_ through the
                                                        // two-argument constructor, so its amplifier is 0.
                                                        // Its 60-tick duration matches the immunity above
                                                        // and the three target effects below. This call, the
                                                        // immunity and the sound on the next line all run
                                                        // before the target check. So they happen even when
                                                        // there is no target.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60));
                                                        // The same SoundEvents.f_11668_ is passed with both
                                                        // float arguments set to 0F. Nothing else in this
                                                        // tree calls playSound.
                                                        mobPatch.playSound(SoundEvents.f_11668_, 0F, 0F);
                                                        // Everything inside this block needs a target, so a
                                                        // null target skips the particle and the three
                                                        // target effects. The execution's AnimationParams
                                                        // are fixed when the tree is built and do not depend
                                                        // on this check. They are damageMultiplier 2.5,
                                                        // impactMultiplier 10, LONG stun and a damage-source
                                                        // set holding only BYPASS_DODGE.
                                                        if(mobPatch.getTarget() != null) {
                                                            // Stores the target in a local so that the particle,
                                                            // the level cast and the three effect calls all use
                                                            // the same reference.
                                                            LivingEntity target = mobPatch.getTarget();
                                                            // Reads the target's m_20182_ once; its three f_
                                                            // fields then give the particle position on the call
                                                            // after the options are built.
                                                            Vec3 pos = target.m_20182_();

                                                            // Builds follow-particle options from the
                                                            // BYPASS_DODGE_WARNING particle type, the target's
                                                            // m_19879_ value and an offset of Vec3(0, 1.5, 0),
                                                            // which is 1.5 on the y component. This warning goes
                                                            // with the BYPASS_DODGE tag in the execution's
                                                            // damage sources. The cast on the next line requires
                                                            // the target's m_9236_ result to be a ServerLevel,
                                                            // otherwise a ClassCastException is thrown. The
                                                            // numeric arguments after the coordinates are passed
                                                            // as literal zeros.
                                                            ParticleOptions option = new CEFollowParticleOptions(CEParticles.BYPASS_DODGE_WARNING.get(), target.m_19879_(), new Vec3(0, 1.5, 0));
                                                            ((ServerLevel)target.m_9236_()).m_8767_(option, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0.0D, 0.0D, 0.0D, 0);

                                                            // The first of three target effects.
                                                            // MobEffects.f_216964_ lasts 60 ticks with the
                                                            // default amplifier 0, matching the golem's own
                                                            // 60-tick effects.
                                                            target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60));
                                                            // MobEffects.f_19597_ is given amplifier 5.
                                                            // Amplifiers count from zero, so this is level VI,
                                                            // for 60 ticks.
                                                            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5));
                                                            // MobEffects.f_19599_ with amplifier 2 is level III,
                                                            // again for 60 ticks. After the execution, the
                                                            // follow-up chain NF_DUAL_DODGE, NF_DUAL_STORMATK,
                                                            // NF_DUAL_AUTO3 and NF_DUAL_AUTO4 uses the float
                                                            // overload of animationBehavior. It sets no
                                                            // distance, chance or health condition, unlike the
                                                            // similar chain in the retreat roots.
                                                            target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 2));
                                                        }
                                                    }).addTimeEvent(new TimeEvent(0.5f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 0.25f)), new TimeEvent(0.6f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 1.25f)), new TimeEvent(0.9f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 0.15f)), new TimeEvent(1.0f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 2.0f)), new TimeEvent(1.4f, mobPatch -> CEPatchUtils.setPlaySpeed(mobPatch, 0.5f)))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_DODGE, 0.45f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_STORMATK, 0.2f)
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO3, 0.2f)
                                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO4, 0.2f))))))
                            );

}
