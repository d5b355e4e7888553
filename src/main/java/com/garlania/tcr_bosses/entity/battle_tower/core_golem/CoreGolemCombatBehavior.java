/*
 * Defines the Core Golem's tachi fighting style as a tree of combat behaviors for the Combat
 * Evolution AI. It does this as a supplier that returns a builder holding eleven behavior roots.
 * Each root has a priority, a weight and cooldowns, and opens with one or more first behaviors.
 * These are gated by target distance, health ratio, attack level, random chance or phase, and they
 * chain through addNextBehavior into dodges, multi-hit combos, counters and leaps. Side effects
 * such as status effects, sounds, launches, facing the target and warning particles run in
 * ex-behavior, time-event and hit-event callbacks. State passes between steps only through the
 * mob's active effects (the BLODDLUST buff is added in one step and removed in a later one) and
 * through the phase value, which a hit event sets and a later behavior reads.
 */
package com.garlania.tcr_bosses.entity.battle_tower.core_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.hm.efn.registries.EFNMobEffectRegistry;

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
import net.shelmarow.combat_evolution.ai.event.HitEvent;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Holder for the static behavior supplier only: it has no instance state and nothing in it is
 * meant to be constructed.
 */
public class CoreGolemCombatBehavior {

    /**
     * Each get() call runs this lambda again, so every caller receives a brand-new builder with
     * its own freshly built tree and no behavior objects are shared between golems. Ten roots use
     * priority 1.0f and only the bypass-dodge combo root uses 2.0f. Among roots of equal standing
     * the weights set the relative pick chance, so the dodge-then-battojutsu root (8) and the
     * wander root and sword-skill root (10 each) dominate over the weight-1 roots. Cooldowns are
     * in the same units as maxCooldown, for example 400 on the counter-style roots against 5 on
     * the basic combos, which can therefore repeat almost at once.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> TACHI = () -> CECombatBehaviors.builder()
            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,2).animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0.0f))
            )

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(8.0f)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).attackLevel(1,2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).animationBehavior(AnimationsX.BATTOJUTSU, 0.0f)
                                    .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))))
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).attackLevel(1,2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_L, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).animationBehavior(AnimationsX.BATTOJUTSU, 0.0f)
                                    .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))))
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).attackLevel(1,2)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_R, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).animationBehavior(AnimationsX.BATTOJUTSU, 0.0f)
                                    .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))))
            )

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(200)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4)
                            .health(0.45f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN)
                            .guard(60)
                            .counterAnimation(EFNTachiAnimations.NF_TACHI_BLOODLUST_END, new AnimationParams().transitionTime(0.25f).playSpeed(0.8f).stunType(StunType.LONG))
                            .counterType(CECombatBehaviors.CounterType.END)
                            .maxGuardHit(3)
                            .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40)))))

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(10.0f)
                    .maxCooldown(300).cooldown(100)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8)
                            .health(0.15f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByTime(1, 2).stopByStun(5).wander(40, 0, 0.35f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().attackLevel(1, 2).withinDistance(0,4).canInterruptParent(true).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(AnimationsX.BATTOJUTSU_DASH, 0.0f)
                                                    .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40)))))))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().interruptedByTime(1, 2).stopByStun(5).wander(40, 0, -0.35f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().attackLevel(1, 2).withinDistance(0,4).canInterruptParent(true).animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(AnimationsX.BATTOJUTSU_DASH, 0.0f)
                                                    .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40)))))))))

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(2.0f)
                    .maxCooldown(5)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO1, 0.2f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO2, new AnimationParams().impactMultiplier(0.5f).stunType(StunType.SHORT))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_DASH, 0.0f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).animationBehavior(EFNSwordAnimations.NF_SWORD_DASH, 0.35f))))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AIRSLASH, new AnimationParams().impactMultiplier(10.0f).stunType(StunType.LONG))
                                                    .addExBehavior((mobPatch -> {
                                                        // Grants 40 ticks (2 seconds at 20 ticks per second)
                                                        // of FULL_STUN_IMMUNITY as the air slash starts, so
                                                        // player hits cannot stagger the golem out of the
                                                        // leap this callback launches.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                                        // The target can be gone by the time the callback
                                                        // runs; without this check getTarget() would throw
                                                        // on null and the leap would be skipped anyway,
                                                        // while the stun immunity above still applies.
                                                        if(mobPatch.getTarget() != null){
                                                            // Leap toward the target
                                                            Vec3 motion = mobPatch.getTarget().m_20182_().m_82546_(mobPatch.getOriginal().m_20182_());
                                                            // The velocity is the golem-to-target offset scaled
                                                            // by 0.08 plus a fixed 0.75 upward. For a target 10
                                                            // blocks away on flat ground that gives 0.8
                                                            // horizontal and 0.75 vertical, so the arc lengthens
                                                            // with distance while the lift stays the same.
                                                            mobPatch.getOriginal().m_246865_(motion.m_82490_(0.08).m_82520_(0,0.75,0));
                                                        }
                                                    }))))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().weight(3.0f).withinDistance(0,8).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO3, new AnimationParams().impactMultiplier(0.5f).stunType(StunType.SHORT))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO4, new AnimationParams().impactMultiplier(0.5f).stunType(StunType.SHORT))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO5, new AnimationParams().impactMultiplier(0.5f).stunType(StunType.SHORT)))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(EFNSwordAnimations.NF_SWORD_DASH, new AnimationParams().impactMultiplier(0.5f).stunType(StunType.SHORT))
                                                            .addExBehavior(((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))))))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO4, new AnimationParams().transitionTime(0.4f).playSpeed(1.25f).impactMultiplier(0.5f).stunType(StunType.SHORT))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO5, new AnimationParams().transitionTime(0.1f).playSpeed(1.15f).stunType(StunType.LONG))))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().weight(2.0f).withinDistance(0,6).health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, 0.25f)
                                                    .addExBehavior((mobPatch -> {
                                                        // This buff sequence (2 seconds of stun immunity,
                                                        // MobEffects.f_19619_ for 20 ticks, the cue sound,
                                                        // then 30 ticks of BLODDLUST) is the same one used
                                                        // at 118 and 241. Changing one copy without the
                                                        // others makes the bloodlust openers behave
                                                        // differently depending on the branch that reached
                                                        // them.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                                        // The 20-tick duration is shorter than the 40-tick
                                                        // stun immunity, so this effect ends halfway through
                                                        // the protected window.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                        // The same SoundEvents.f_11668_ cue is played at
                                                        // every bloodlust or unblockable opener in this
                                                        // tree, so players hear one consistent warning.
                                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                        // Only 30 ticks of BLODDLUST: enough for this single
                                                        // NF_TACHI_BLOODLUST swing, unlike the 200-tick
                                                        // version applied by the low-health opener further
                                                        // down.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.BLODDLUST.get(), 30));
                                                    }))))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().weight(2.0f).withinDistance(0,6).health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, 0.25f)
                                            .addExBehavior((mobPatch -> {
                                                // Second copy of the bloodlust buff, reached
                                                // directly after NF_TACHI_AUTO2 rather than after
                                                // AUTO3. Both branches require health below 65% and
                                                // sit within 6 blocks, so they share the same
                                                // conditions and effects.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                                // Same MobEffects.f_19619_ duration as the branch
                                                // above; keep the two in step when tuning.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                // Audio cue tied to the bloodlust opener; it plays
                                                // before the buff is applied, in the same tick.
                                                mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                                // Short BLODDLUST window matching the single swing
                                                // of this branch.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.BLODDLUST.get(), 30));
                                            })))
                            ))
            )

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(5)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).health(0.75f, HealthCheck.Comparator.LESS_RATIO_CONTAIN).animationBehavior(AnimationsX.TACHI_AUTO1, 0.25f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO1, 0.25f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6).animationBehavior(AnimationsX.TACHI_AUTO2, 0.25f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO2, 0.25f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.TACHI_AUTO3, 0.25f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO3, 0.25f))))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.TACHI_AUTO3, 0.25f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO3, 0.25f)))))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6).animationBehavior(AnimationsX.TACHI_AUTO2, 0.25f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO2, 0.25f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.TACHI_AUTO3, 0.25f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO3, 0.25f))))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,8).animationBehavior(AnimationsX.TACHI_AUTO3, 0.25f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().randomChance(0.5f).withinDistance(0,8).animationBehavior(AnimationsX.RUSHING_TEMPO3, 0.25f)))))
            )

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(200)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(5.5, 9).animationBehavior(AnimationsX.BATTOJUTSU_DASH, new AnimationParams().playSpeed(0.65f))
                            .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40))))))

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(200)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(5, 9)
                            .animationBehavior(EFNTachiAnimations.NF_TACHI_AIRSLASH, new AnimationParams().impactMultiplier(3.5f).stunType(StunType.LONG))
                            .addExBehavior((mobPatch -> {
                                // The mid-range air slash (5 to 9 blocks) starts with 2 seconds of
                                // stun immunity, so the leap toward a distant target is not
                                // cancelled mid-flight.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                // Skips the launch when there is no target; the follow-up
                                // NF_SWORD_DASH behavior is still chained regardless.
                                if(mobPatch.getTarget() != null){
                                    // Offset vector from the golem's position to the target's; its
                                    // length equals their distance, so scaling it yields a launch
                                    // that grows with range.
                                    Vec3 motion = mobPatch.getTarget().m_20182_().m_82546_(mobPatch.getOriginal().m_20182_());
                                    // A smaller scale than the close-range leap because this root
                                    // only fires at 5 to 9 blocks. For example, 8 blocks gives
                                    // 0.48 horizontal and 0.65 up, against 0.64 and 0.75 with the
                                    // 0.08/0.75 values.
                                    mobPatch.getOriginal().m_246865_(motion.m_82490_(0.06).m_82520_(0,0.65,0));
                                }
                            }))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNSwordAnimations.NF_SWORD_DASH, 0.25f))))

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(2.0f).weight(1.0f)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(AnimationsX.TACHI_AUTO3, new AnimationParams().transitionTime(0.4f).playSpeed(0.85f).damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE)))
                            .addExBehavior((mobPatch -> {
                                // 100 ticks (5 seconds) of stun immunity covers the whole
                                // three-hit RUSHING_TEMPO3 chain that follows, not just this
                                // opener.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100));
                                // Same MobEffects.f_19619_ pulse used by the other telegraphed
                                // openers.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                // Audible warning that an attack carrying
                                // EpicFightDamageTypeTags.BYPASS_DODGE is coming, since this
                                // opener and the next two hits use that tag.
                                mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                // The particle is attached to the target, so with no target there
                                // is nothing to mark and the block is skipped.
                                if(mobPatch.getTarget() != null) {
                                    // Caching the target once keeps the position, entity id and
                                    // level used below all referring to the same entity.
                                    LivingEntity target = mobPatch.getTarget();
                                    // The spawn position is the target's current position; the
                                    // follow options below carry the entity id so the marker can
                                    // track the target afterwards.
                                    Vec3 pos = target.m_20182_();
                                    // The warning particle follows the target's entity id at 1.25
                                    // blocks above its position, marking who is about to be hit by
                                    // an undodgeable strike.
                                    ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_DODGE_WARNING.get(), target.m_19879_(), new Vec3(0, 1.25, 0));
                                    ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
                                }
                            }))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6)
                                    .animationBehavior(AnimationsX.RUSHING_TEMPO3, new AnimationParams().playSpeed(0.85f).damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE)))
                                    .addTimeEvent(new TimeEvent(mobPatch -> {
                                        // Facing is only updated while a target exists; otherwise
                                        // the golem keeps its current heading for this
                                        // RUSHING_TEMPO3 hit.
                                        if(mobPatch.getTarget() != null) {
                                            // Turns the golem toward the target's position (feet
                                            // anchor) from this time event, so the repeated dashes
                                            // re-aim between hits instead of sliding past a target
                                            // that side-stepped.
                                            mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                        }
                                    }))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6)
                                            .animationBehavior(AnimationsX.RUSHING_TEMPO3, new AnimationParams().playSpeed(0.85f).damageSource(Set.of(EpicFightDamageTypeTags.BYPASS_DODGE)))
                                            .addTimeEvent(new TimeEvent(mobPatch -> {
                                                // Same guard as the previous hit; the target may
                                                // have died or been dropped between chained
                                                // behaviors.
                                                if(mobPatch.getTarget() != null) {
                                                    // Re-aims for the second bypass-dodge
                                                    // RUSHING_TEMPO3, which keeps the chain tracking the
                                                    // target.
                                                    mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                                }
                                            }))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,6)
                                                    .animationBehavior(AnimationsX.RUSHING_TEMPO3, new AnimationParams().transitionTime(0.5f).playSpeed(0.75f).stunType(StunType.LONG))
                                                    .addTimeEvent(new TimeEvent(0, 0.5f, mobPatch -> {
                                                        // Third hit: the time event here is built with the
                                                        // extra 0 and 0.5f arguments, unlike the two before
                                                        // it, so re-aiming runs only within those bounds
                                                        // rather than through the whole slower (0.75 speed)
                                                        // finisher.
                                                        if(mobPatch.getTarget() != null) {
                                                            // Re-aims before the finisher. This last hit drops
                                                            // the bypass-dodge tag and uses a long stun instead,
                                                            // so it can be dodged but is the hit that can be
                                                            // blocked to trigger the phase switch.
                                                            mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                                        }
                                                    }))
                                                    // A blocked hit switches to phase 1, which unlocks the follow-up below
                                                    .addHitEvent(new HitEvent(1, AttackResult.ResultType.BLOCKED, (mobPatch, entity) -> {
                                                        // Phase 1 is the only way into the named
                                                        // BATTOJUTSU_DASH follow-up, because that behavior
                                                        // requires phaseContain(1). The follow-up resets the
                                                        // phase with setPhase(0), so the extra strike only
                                                        // happens after a block and cannot carry over into a
                                                        // later combo.
                                                        CEPatchUtils.setPhase(mobPatch, 1);
                                                        // Plays EFN_GUARD_ACTIVE_HIT3 on the golem itself
                                                        // when its finisher is blocked, as a recoil before
                                                        // the phase-gated dash fires.
                                                        mobPatch.playAnimationSynchronized(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT3, 0);
                                                    }))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().name("一文字派生尾刀")
                                                            .phaseContain(1).animationBehavior(AnimationsX.BATTOJUTSU_DASH, 0.0f)
                                                            .setPhase(0)
                                                            .addExBehavior((mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60))))
                                                    ))))))

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(10.0f)
                    .maxCooldown(400)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,3).interruptedByLevel(3)
                            .health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNSwordAnimations.NF_SWORD_SKILL_FIRST, new AnimationParams().transitionTime(0.6f).impactMultiplier(0.25f).stunType(StunType.LONG))
                            .addExBehavior((mobPatch -> {
                                // 100 ticks of stun immunity protects the three-part sword-skill
                                // chain. Its opener also uses interruptedByLevel(3) and only fires
                                // within 3 blocks when health is under 50%.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100));
                                // Same MobEffects.f_19619_ pulse as the other telegraphed openers,
                                // keeping the visual cue consistent.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                // Sound cue before the guard-bypassing sequence; it is the same
                                // sound as the bypass-dodge opener, so the particle below is what
                                // tells the two warnings apart.
                                mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                // No target means no marker; the animation chain still proceeds.
                                if(mobPatch.getTarget() != null) {
                                    // The target is read once so the particle is placed on and
                                    // tied to the same entity.
                                    LivingEntity target = mobPatch.getTarget();
                                    // Spawn point for the follow particle, taken from the target's
                                    // position.
                                    Vec3 pos = target.m_20182_();
                                    // Uses BYPASS_GUARD_WARNING rather than the dodge warning,
                                    // telling the player that blocking will not help against this
                                    // chain; it sits 1.25 blocks above the target.
                                    ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_GUARD_WARNING.get(), target.m_19879_(), new Vec3(0, 1.25, 0));
                                    ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
                                }
                            }))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().canInterruptParent(true)
                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_SKILL_SECOND, new AnimationParams().stunType(StunType.NEUTRALIZE))
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, new AnimationParams().transitionTime(0.25f).damageMultiplier(2).impactMultiplier(2).stunType(StunType.KNOCKDOWN))
                                            .addExBehavior((mobPatch -> {
                                                // A brief 30-tick BLODDLUST accompanies the
                                                // knockdown finisher, which already doubles both
                                                // damage and impact through its AnimationParams.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.BLODDLUST.get(), 30));
                                            }))))
                    )
            )

            .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0f).weight(1.0f)
                    .maxCooldown(350)
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0,4).health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                            .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                    .animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, 0.0f)
                                    .addExBehavior(mobPatch -> {
                                        // Third copy of the short bloodlust buff, here after a
                                        // backstep; this path requires health below 65% and a
                                        // target within 4 blocks.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                        // Same 20-tick MobEffects.f_19619_ as the other short
                                        // openers.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                        // Warning sound played as the bloodlust swing begins.
                                        mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                        // 30 ticks of BLODDLUST, only long enough for the single
                                        // NF_TACHI_BLOODLUST that this branch ends on.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.BLODDLUST.get(), 30));
                                    })))
                    .addFirstBehavior(CECombatBehaviors.Behavior.builder().priority(3).withinDistance(0,6).health(0.45f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                            .animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, 0.35f)
                            .addExBehavior((mobPatch -> {
                                // The below-45% opener has in-root priority 3 and buffs for a much
                                // longer chain. 200 ticks (10 seconds) of stun immunity spans the
                                // seven chained steps from AUTO1 through BLOODLUST_END.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 200));
                                // A 100-tick MobEffects.f_19619_ instead of the usual 20, matching
                                // the longer sequence.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100));
                                // Same cue sound as the shorter bloodlust openers, although this
                                // path is far longer.
                                mobPatch.playSound(SoundEvents.f_11668_, 0, 0);
                                // 200 ticks of BLODDLUST outlasts a typical run of the chain; the
                                // BLOODLUST_END step removes it, so the buff ends when the combo
                                // finishes instead of lingering.
                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(EFNMobEffectRegistry.BLODDLUST.get(), 200));
                            }))
                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO1,0.25f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO2, new AnimationParams().impactMultiplier(0.25f).stunType(StunType.SHORT))
                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO3, new AnimationParams().impactMultiplier(0.25f).stunType(StunType.SHORT))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO4, new AnimationParams().impactMultiplier(0.25f).stunType(StunType.SHORT))
                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO5, new AnimationParams().impactMultiplier(0.25f).stunType(StunType.SHORT))
                                                                    .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_AIRSLASH, new AnimationParams().impactMultiplier(0.25f).stunType(StunType.SHORT))
                                                                            .addExBehavior((mobPatch -> {
                                                                                // Stun immunity for the air-slash leap near the end
                                                                                // of the long chain. It stacks with, or renews,
                                                                                // whatever remains of the 200-tick immunity from the
                                                                                // opener.
                                                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));
                                                                                // Without a target the golem performs the air slash
                                                                                // in place, with no launch.
                                                                                if(mobPatch.getTarget() != null){
                                                                                    // Golem-to-target offset used to scale the leap, the
                                                                                    // same approach as the other air slashes.
                                                                                    Vec3 motion = mobPatch.getTarget().m_20182_().m_82546_(mobPatch.getOriginal().m_20182_());
                                                                                    // Same 0.08 scale and 0.75 lift as the close-range
                                                                                    // air slash: a target 5 blocks away gives a 0.4
                                                                                    // horizontal push plus 0.75 up.
                                                                                    mobPatch.getOriginal().m_246865_(motion.m_82490_(0.08).m_82520_(0,0.75,0));
                                                                                }
                                                                            }))
                                                                            .addNextBehavior(CECombatBehaviors.Behavior.builder().animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST_END, new AnimationParams().playSpeed(1.15f))
                                                                                    .addExBehavior(mobPatch -> {
                                                                                        // The buff is checked first because this step can be
                                                                                        // reached after the 200-tick BLODDLUST has already
                                                                                        // expired, for instance through slow animations or
                                                                                        // chain delays.
                                                                                        if(mobPatch.getOriginal().m_21023_(EFNMobEffectRegistry.BLODDLUST.get())){
                                                                                            // Strips the long BLODDLUST at the final step so the
                                                                                            // golem's empowered state ends together with the
                                                                                            // combo that granted it.
                                                                                            mobPatch.getOriginal().m_21195_(EFNMobEffectRegistry.BLODDLUST.get());
                                                                                        }
                                                                                    })))))))))
            );

}
