/*
 * Builds the greatsword combat AI that a land golem mob patch runs, as one tree of weighted
 * behavior roots held in a Supplier. Each root names its opening moves with addFirstBehavior, and
 * each move nests follow-ups with addNextBehavior, guarded by distance, health, attack-level,
 * chance and custom checks. The nodes named GP share state with LandGolemPatch: the clash start
 * clears its gp-succeed flag, and the hit follow-up runs only if isGpSucceed() reports true
 * afterwards. The P2 root instead reads the enraged state of the underlying ba_bt LandGolem
 * entity. Most nodes attach timed FULL_STUN_IMMUNITY effects through the addStunImmunity helper.
 */
package com.garlania.tcr_bosses.entity.battle_tower.land_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.hm.efn.gameasset.animations.EFNClawAnimations;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Holds only static members. GREATSWORD is a field whose initializer calls addStunImmunity, so
 * nothing here needs an instance or an init call before the supplier is used.
 */
public class LandGolemCombatBehavior {

    /**
     * A Supplier, not a built value, so each get() runs the lambda again and returns a new,
     * separate Builder. Callers can finish or change one builder without touching another. The
     * eleven roots all use priority 1.0 and differ in weight (0.5 up to 16) and maxCooldown (5 up
     * to 200). They cover: forward and back rolls; a wander-and-guard root gated above a 0.35
     * health ratio; two EFN auto and dash strings; two AnimationsX strings; a three-way sidestep
     * root; an auto-combo root; a charging root; a close back roll; and the enraged roar.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> GREATSWORD = () ->
            CECombatBehaviors.<MobPatch<?>>builder()
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(1.0)
                            .maxCooldown(200)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .withinDistance(6,8)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_F_MOB, 0.0f))
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .withinDistance(0, 2)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0.0f))
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(10.0)
                            .maxCooldown(200)
                            .cooldown(100)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 8).health(0.35f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().interruptedByTime(2.5f, 5f).stopByStun(5)
                                            .wander(60,0,0.35f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().attackLevel(1, 2).withinDistance(0, 4).canInterruptParent(true)
                                                    .guardWithWander(80,0,-1)
                                                    .counterAnimation(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .counterType(CECombatBehaviors.CounterType.END)
                                                    .maxGuardHit(2)
                                                    .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().attackLevel(1, 2).withinDistance(0, 4).canInterruptParent(true)
                                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().interruptedByTime(2.5f, 5f).stopByStun(5)
                                            .wander(60,0,0.35f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().attackLevel(1, 2).withinDistance(0, 4).canInterruptParent(true)
                                                    .guardWithWander(80,0,-1)
                                                    .counterAnimation(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .counterType(CECombatBehaviors.CounterType.END)
                                                    .maxGuardHit(2)
                                                    .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().attackLevel(1, 2).withinDistance(0, 4).canInterruptParent(true)
                                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(1.0)
                            .maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4)
                                    .interruptedByLevel(3)
                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO1, 0.2f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().attackLevel(1, 2).randomChance(0.65f).withinDistance(0, 4).canInterruptParent(true)
                                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.65f)
                                                    .withinDistance(0, 6)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .addExBehavior(addStunImmunity(40))

                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").attackLevel(1, 2).canInterruptParent(true).health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                            .withinDistance(0, 4)
                                            .interruptedByLevel(3)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH, 0.1f)
                                            .addExBehavior(mobPatch -> {
                                                // Gives the entity a 20-tick MobEffects.f_19619_
                                                // instance through m_7292_ as the clash begins. This
                                                // call sits outside the type check, so any MobPatch
                                                // gets it. Only the flag reset below needs a
                                                // LandGolemPatch.
                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                // The pattern check both tests and casts. A patch of
                                                // another class skips the reset, and its follow-up
                                                // predicate then returns false anyway.
                                                if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                    // Clears the flag each time this clash node starts.
                                                    // The CLASH_HIT child therefore passes only if the
                                                    // flag turns true after this point. Without the
                                                    // reset, a true left over from an earlier clash
                                                    // would let the hit run without a fresh success.
                                                    landGolemPatch.setGpSucceed(false);
                                                }
                                            })
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .custom(mobPatch -> {
                                                        // The predicate for the child of the clash that
                                                        // hangs off AUTO1. It is checked only after the
                                                        // clash node above has run its reset, so it sees the
                                                        // flag as it stands for this clash alone.
                                                        if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                            // Returns the flag read after the reset. If nothing
                                                            // sets it back to true during the clash, this stays
                                                            // false and the chain ends at SKILL_CLASH. In that
                                                            // case no CLASH_HIT and no 60-tick immunity follow.
                                                            return landGolemPatch.isGpSucceed();
                                                        }
                                                        // Any patch that is not a LandGolemPatch fails this
                                                        // check. For such mobs the GP chain stops after the
                                                        // clash animation.
                                                        return false;
                                                    })
                                                    .canInterruptParent(true)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH_HIT, 0.1f)
                                                    .addExBehavior(addStunImmunity(60))
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.65f).attackLevel(1, 2).withinDistance(0, 4).canInterruptParent(true)
                                            .guard(60)
                                            .counterAnimation(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                            .counterType(CECombatBehaviors.CounterType.END)
                                            .maxGuardHit(2)
                                            .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .interruptedByLevel(3)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO2, 0.1f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").canInterruptParent(true).attackLevel(1, 2).health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .withinDistance(0, 4)
                                                    .interruptedByLevel(3)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH, 0.1f)
                                                    .addExBehavior(mobPatch -> {
                                                        // The same clash start, but nested one step deeper:
                                                        // AUTO1 goes to AUTO2, then this GP node. It also
                                                        // needs the health ratio against 0.8 with
                                                        // LESS_RATIO_CONTAIN and attackLevel(1, 2). The
                                                        // 20-tick f_19619_ effect goes to every patch type,
                                                        // as in the AUTO1 branch.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                        // Only a LandGolemPatch carries the flag. Other
                                                        // patches get the effect above but no reset, and
                                                        // their follow-up below always fails.
                                                        if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                            // Resets the flag for this clash attempt,
                                                            // independent of the AUTO1-branch clash. Both write
                                                            // the same single field on the patch, so whichever
                                                            // clash started last decides what the next hit check
                                                            // reads.
                                                            landGolemPatch.setGpSucceed(false);
                                                        }
                                                    })
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .custom(mobPatch -> {
                                                                // The hit check for the AUTO2 branch. It reads the
                                                                // same LandGolemPatch field as every other GP
                                                                // follow-up in this tree, since all of them share
                                                                // one flag per patch.
                                                                if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                                    // True only when the flag was set after the reset at
                                                                    // this clash's start. Only then does CLASH_HIT play,
                                                                    // and addStunImmunity(60) adds 60 ticks (three
                                                                    // seconds at 20 ticks per second) of
                                                                    // FULL_STUN_IMMUNITY.
                                                                    return landGolemPatch.isGpSucceed();
                                                                }
                                                                // A non-golem patch always gets false here, so the
                                                                // AUTO2 clash never reaches its hit.
                                                                return false;
                                                            })
                                                            .canInterruptParent(true)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH_HIT, 0.1f)
                                                            .addExBehavior(addStunImmunity(60))
                                                    )
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true).attackLevel(1, 2).randomChance(0.1f)
                                                    .withinDistance(0, 4)
                                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                            .withinDistance(0, 6)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                            .addExBehavior(addStunImmunity(40))

                                                    )
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true).randomChance(0.1f).attackLevel(1, 2).withinDistance(0, 4)
                                                    .guard(60)
                                                    .counterAnimation(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .counterType(CECombatBehaviors.CounterType.END)
                                                    .maxGuardHit(2)
                                                    .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true).randomChance(0.1f)
                                                    .withinDistance(0, 6)
                                                    .interruptedByLevel(3)
                                                    .waitTime(50)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3, 0.2f)
                                                    .addExBehavior(addStunImmunity(60))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").canInterruptParent(true).attackLevel(1, 2).health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                            .withinDistance(0, 4)
                                                            .interruptedByLevel(3)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH, 0.1f)
                                                            .addExBehavior(mobPatch -> {
                                                                // The deepest clash start in the AUTO1 root. It is
                                                                // reached only along AUTO1, then AUTO2, then AUTO3,
                                                                // and AUTO3 itself passes its randomChance(0.1f)
                                                                // check and waits under waitTime(50). The entity
                                                                // gets 20 ticks of f_19619_ whatever its patch
                                                                // class.
                                                                mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                                // Limits the reset to patches that actually hold the
                                                                // gp-succeed flag.
                                                                if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                                    // Clears the shared flag again for this clash. A
                                                                    // success recorded during an earlier clash in the
                                                                    // same string, such as the AUTO2 one, cannot carry
                                                                    // over into this node's hit check.
                                                                    landGolemPatch.setGpSucceed(false);
                                                                }
                                                            })
                                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                    .custom(mobPatch -> {
                                                                        // The hit check closing the AUTO1, AUTO2, AUTO3
                                                                        // string. It is evaluated only after the reset just
                                                                        // above has run.
                                                                        if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                                            // Passes only on a success recorded after the reset.
                                                                            // Then CLASH_HIT plays with a further 60 ticks of
                                                                            // FULL_STUN_IMMUNITY from addStunImmunity(60).
                                                                            return landGolemPatch.isGpSucceed();
                                                                        }
                                                                        // Other patch classes end the string here with no
                                                                        // hit.
                                                                        return false;
                                                                    })
                                                                    .canInterruptParent(true)
                                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH_HIT, 0.1f)
                                                                    .addExBehavior(addStunImmunity(60))
                                                            )
                                                    )
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(1.0)
                            .maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(2, 5)
                                    .interruptedByLevel(3)
                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.2f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").canInterruptParent(true).health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                            .withinDistance(0, 4)
                                            .interruptedByLevel(3)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH, 0.1f)
                                            .addExBehavior(mobPatch -> {
                                                // Unlike the other GP starts, both steps sit inside
                                                // the type check here. In the dash root, a patch
                                                // that is not a LandGolemPatch gets neither the
                                                // 20-tick f_19619_ effect nor the reset. This GP
                                                // node also carries no attackLevel condition, only
                                                // health below the 0.8 ratio and distance 0 to 4.
                                                if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                    // Runs only for a LandGolemPatch, because it sits
                                                    // inside the pattern-matched branch.
                                                    mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                    // Clears the flag so the hit check after the dash
                                                    // root's clash reflects only this attempt.
                                                    landGolemPatch.setGpSucceed(false);
                                                }
                                            })
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .custom(mobPatch -> {
                                                        // The hit check following the dash root's clash.
                                                        // This child has no addExBehavior, so its CLASH_HIT
                                                        // runs without the 60-tick stun immunity that every
                                                        // other GP hit in the tree adds.
                                                        if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                            // Returns whether a success was recorded on the
                                                            // patch since the reset made at this clash's start.
                                                            return landGolemPatch.isGpSucceed();
                                                        }
                                                        // A patch of another class never qualifies, so the
                                                        // dash root's GP chain stops at the clash.
                                                        return false;
                                                    })
                                                    .canInterruptParent(true)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH_HIT, 0.1f)
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .canInterruptParent(true)
                                            .interruptedByLevel(3)
                                            .waitTime(60)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MIN, 0.2f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").canInterruptParent(true).attackLevel(1, 2).health(0.8f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .withinDistance(0, 4)
                                                    .interruptedByLevel(3)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH, 0.1f)
                                                    .addExBehavior(mobPatch -> {
                                                        // The clash start after NG_GREATSWORD_CHARG1MIN,
                                                        // which uses waitTime(60) and distance 0 to 6 inside
                                                        // the dash root. Here the effect again sits outside
                                                        // the type check, as in the AUTO branches, so every
                                                        // patch gets the 20 ticks.
                                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 20));
                                                        // Type check before touching the flag; other patches
                                                        // skip straight past the reset.
                                                        if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                            // Clears the flag for the clash that follows the
                                                            // charge. Its sibling paths under CHARG1MIN (AUTO3
                                                            // at chance 0.03, wander(0, 0, 0) and the
                                                            // step-back-then-dash) do not reach this node, and
                                                            // none of them touch the flag.
                                                            landGolemPatch.setGpSucceed(false);
                                                        }
                                                    })
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .custom(mobPatch -> {
                                                                // The hit check for the charge branch. It reads the
                                                                // same per-patch flag as the dash root's other GP
                                                                // chain, which hangs directly under
                                                                // NG_GREATSWORD_DASH.
                                                                if(mobPatch instanceof LandGolemPatch landGolemPatch) {
                                                                    // True only after a success recorded since the reset
                                                                    // above. CLASH_HIT then adds 60 ticks of
                                                                    // FULL_STUN_IMMUNITY.
                                                                    return landGolemPatch.isGpSucceed();
                                                                }
                                                                // A non-golem patch stops after the clash animation.
                                                                return false;
                                                            })
                                                            .canInterruptParent(true)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_SKILL_CLASH_HIT, 0.1f)
                                                            .addExBehavior(addStunImmunity(60))
                                                    )
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .canInterruptParent(true)
                                                    .withinDistance(0, 5)
                                                    .randomChance(0.03f)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3, 0.0f)
                                                    .addExBehavior(addStunImmunity(40))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true).attackLevel(1, 2)
                                                    .withinDistance(0, 5)
                                                    .wander(0, 0, 0)
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true).attackLevel(1, 2)
                                                    .withinDistance(0, 5)
                                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B, 0.0f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                            .withinDistance(0, 6)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                            .addExBehavior(addStunImmunity(60))

                                                    )
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(0.5)
                            .maxCooldown(10)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .withinDistance(0, 4)
                                    .animationBehavior(AnimationsX.GREATSWORD_AUTO1, 0.25f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .waitTime(50)
                                            .interruptedByLevel(3)
                                            .animationBehavior(AnimationsX.GREATSWORD_AUTO2, 0.1f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .priority(1.0)
                                                    .weight(1.0)
                                                    .canInterruptParent(true)
                                                    .attackLevel(1, 2)
                                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                                    .withinDistance(0, 6)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                                    .addExBehavior(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .priority(1.0)
                                                    .weight(0.5)
                                                    .canInterruptParent(true)
                                                    .withinDistance(0, 4)
                                                    .guard(60)
                                                    .counterAnimation(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .counterType(CECombatBehaviors.CounterType.END)
                                                    .maxGuardHit(2)
                                                    .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .priority(1.0)
                                                    .weight(1.0)
                                                    .canInterruptParent(true)
                                                    .withinDistance(0, 6)
                                                    .wander(0, 0, 0)
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .priority(1.0)
                                                    .weight(0.5)
                                                    .canInterruptParent(true)
                                                    .withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.BIPED_MOB_GREATSWORD, 0.1f)
                                                    .addExBehavior(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(0.5)
                            .maxCooldown(20)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4)
                                    .interruptedByLevel(3)
                                    .animationBehavior(AnimationsX.GREATSWORD_DASH, 0.1f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().canInterruptParent(true)
                                            .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                            .withinDistance(0, 6)
                                            .addCooldown(180)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.2f)
                                            .addExBehavior(addStunImmunity(60))
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(5)
                            .maxCooldown(40)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .attackLevel(1, 2)
                                    .withinDistance(0, 4)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .weight(2)
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                            .addExBehavior(addStunImmunity(60))
                                    )
                            ).addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .attackLevel(1, 2)
                                    .withinDistance(0, 4)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_L_MOB, 0.0f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .weight(2)
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                            .addExBehavior(addStunImmunity(60))
                                    )
                            )
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .attackLevel(1, 2)
                                    .withinDistance(0, 4)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_R_MOB, 0.0f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .weight(2)
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                            .addExBehavior(addStunImmunity(60))
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(1)
                            .maxCooldown(20)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                    .health(0.65f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .withinDistance(0, 5)
                                    .waitTime(10)
                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO1, 0.1f)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .attackLevel(1, 2)
                                            .withinDistance(0, 4)
                                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .weight(2)
                                                    .withinDistance(0, 6)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .withinDistance(0, 6)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                    .addExBehavior(addStunImmunity(60))
                                            )
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .withinDistance(0, 6)
                                            .waitTime(10)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO2, 0.1f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .attackLevel(1, 2)
                                                    .withinDistance(0, 4)
                                                    .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .weight(2)
                                                            .withinDistance(0, 6)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                                    )
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .withinDistance(0, 6)
                                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                            .addExBehavior(addStunImmunity(60))
                                                    )
                                            )
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                    .withinDistance(0, 6)
                                                    .waitTime(50)
                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3, 0.1f)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                            .attackLevel(1, 2)
                                                            .withinDistance(0, 4)
                                                            .animationBehavior(EFNDodgeAnimations.DODGE_STEP_B_MOB, 0.0f)
                                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                    .weight(2)
                                                                    .withinDistance(0, 6)
                                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0.0f)
                                                            )
                                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                                                    .withinDistance(0, 6)
                                                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_DASH, 0.0f)
                                                                    .addExBehavior(addStunImmunity(60))
                                                            )
                                                    )
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(6)
                            .maxCooldown(100)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .withinDistance(3.5, 10)
                                    .interruptedByTime(1, 10)
                                    .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_CHARGING_MOB, 0.1f)
                                    .addExBehavior(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100)))
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("GP").canInterruptParent(true).attackLevel(1, 2)
                                            .withinDistance(0, 5)
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MAX_FIRST, 0.0f)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MAX_SECOND, 0.0f))
                                    )
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder()
                                            .animationBehavior(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MAX_SECOND, 0.0f)
                                            .addExBehavior(addStunImmunity(60))
                                    )
                            )
                    ).newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(8)
                            .maxCooldown(40)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.5f, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .withinDistance(0, 2)
                                    .animationBehavior(EFNDodgeAnimations.DODGE_ROLL_B_MOB, 0.0f)
                            )
                    ).newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder()
                            .priority(1.0)
                            .weight(16.0)
                            .maxCooldown(200)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().name("P2").custom(mobPatch -> {
                                        // Gates the P2 root, which has weight 16.0, the largest of
                                        // the eleven roots, and maxCooldown(200). Unlike the GP
                                        // checks, which test the patch, this one tests the wrapped
                                        // entity from getOriginal() against the ba_bt LandGolem
                                        // class. It also needs distance 0 to 5. The roar uses
                                        // playSpeed 0.65, impactMultiplier 10, a LONG stun type
                                        // and the UNBLOCKALBE and GUARD_PUNCTURE damage tags.
                                        Entity original = mobPatch.getOriginal();
                                        // An entity of any other class falls through and returns
                                        // false, so only a LandGolem entity can ever start the
                                        // roar.
                                        if(original instanceof LandGolem btLandGolem) {
                                            // The enraged state alone decides this node. There is
                                            // no health or random check on the P2 node, so once
                                            // the golem reports enraged, only distance and the
                                            // root's cooldown stand in the way.
                                            return btLandGolem.isEnraged();
                                        }
                                        // Non-LandGolem entities never pass, which keeps this root
                                        // out of play for any other mob using this builder.
                                        return false;
                                    })
                                    .withinDistance(0,5)
                                    .animationBehavior(EFNClawAnimations.NF_CLAW_BEASTROAR, new AnimationParams()
                                            .transitionTime(0.5f)
                                            .impactMultiplier(10f)
                                            .playSpeed(0.65f)
                                            .stunType(StunType.LONG)
                                            .damageSource(Set.of(EpicFightDamageTypeTags.UNBLOCKALBE, EpicFightDamageTypeTags.GUARD_PUNCTURE))
                                    )
                                    .addExBehavior(mobPatch -> {
                                        // Unlike the one-argument m_7292_ used elsewhere, this
                                        // passes the 60-tick FULL_STUN_IMMUNITY instance through
                                        // m_147215_ with the entity itself as the second argument.
                                        mobPatch.getOriginal().m_147215_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60), mobPatch.getOriginal());
                                        // Gives 40 ticks of MobEffects.f_19619_, twice the 20
                                        // ticks each GP clash start gives.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                                        // Plays SoundEvents.f_11668_ through the patch with both
                                        // float arguments set to 0.0F. This and the two effect
                                        // calls above run whether or not there is a target, so
                                        // they happen even when the warning below is skipped.
                                        mobPatch.playSound(SoundEvents.f_11668_, 0.0F, 0.0F);
                                        //天怒
                                        if(mobPatch.getTarget() != null) {
                                            // Calls getTarget() a second time after the null
                                            // check. The block relies on both calls returning the
                                            // same non-null entity within this one ex-behavior
                                            // run.
                                            LivingEntity target = mobPatch.getTarget();
                                            // The target's m_20182_() vector supplies the three
                                            // coordinates passed below through f_82479_, f_82480_
                                            // and f_82481_.
                                            Vec3 pos = target.m_20182_();
                                            // Builds a follow particle of type
                                            // BYPASS_GUARD_WARNING tied to the target's m_19879_()
                                            // value, with an offset of (0, 1.5, 0). The next
                                            // statement casts target.m_9236_() to ServerLevel, so
                                            // this block must run where that call returns a
                                            // ServerLevel, or the cast throws ClassCastException.
                                            // m_8767_ then receives the options, the three
                                            // coordinates and five zero arguments.
                                            ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_GUARD_WARNING.get(), target.m_19879_(), new Vec3(0, 1.5, 0));
                                            ((ServerLevel)target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0, 0, 0);
                                        }
                                    })
                            )
                    );


    /**
     * Wraps one FULL_STUN_IMMUNITY duration in a reusable Consumer for addExBehavior. The tree
     * calls it with 40 or 60, in game ticks: 40 is two seconds at 20 ticks per second and 60 is
     * three. The few nodes needing other values, such as 100 on the charging start, build the
     * effect inline instead.
     */
    @NotNull
    private static Consumer<MobPatch<?>> addStunImmunity(int time) {
        // The lambda captures time, but each run builds a new MobEffectInstance. So no single
        // effect object is shared between mobs or between repeated triggers of the same node.
        return mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), time));
    }
}
