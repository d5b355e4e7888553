/*
 * Builds the combat AI for a mob patch as one tree of behaviors handed to the CECombatBehaviors
 * builder. Part of the tree is named global roots, which nested behaviors can splice in by name;
 * the rest is unnamed weighted roots that start sequences. Small factory methods return predicates
 * over a MobPatch, which behaviors attach with custom(...): height gap, horizontal gap, ground
 * contact, guard state and animation time. A separate factory returns a TimeEvent that turns the
 * mob toward its target. The only state written here is the patch phase: several behaviors set
 * phase 0, and a hit handler sets phase 10 to open a phase-gated follow-up.
 */
package com.garlania.tcr_bosses.entity.battle_tower.end_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.EFNAnimations;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNYamatoAnimations;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.event.HitEvent;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * The class holds no instance state and every member is static. Each factory returns a new lambda
 * on every call, so one helper can be attached with different bounds in many behaviors without
 * those behaviors sharing anything.
 */
public class EndGolemCombatBehavior {

    // Passes when "on ground" (the on-ground flag, or a non-air block at or just below the feet) differs from reverse
    @NotNull
    private static Function<MobPatch<?>, Boolean> onGround(boolean reverse) {
        // With reverse false this passes whenever the mob is flagged on ground or a block is
        // found. With reverse true it passes only when neither holds: the mob is in the air.
        return (mobPatch)->{
            // The level comes from the mob itself, so the block lookups below query the world the
            // mob is in.
            Level level = mobPatch.getOriginal().m_9236_();
            // This is the block position the mob occupies. The lookup at this position and the one
            // at the same position offset by -1 on the vertical axis together form the block half
            // of the test.
            BlockPos blockPos = mobPatch.getOriginal().m_20183_();
            // Either block being non-air is enough. A mob whose flag is false but which has a
            // non-air block at or under its position still counts as grounded. The block half
            // fails only when both blocks are air.
            boolean onGround = !level.m_8055_(blockPos).m_60795_() ||  !level.m_8055_(blockPos.m_7918_(0, -1, 0)).m_60795_() ;
            // The flag and the block test are joined first, then the whole result is inverted by
            // reverse.
            return reverse != (mobPatch.getOriginal().m_20096_() || onGround);
        };
    }

    // Same check as onGround, applied to the current target
    @NotNull
    private static Function<MobPatch<?>, Boolean> targetOnGround(boolean reverse) {
        // Nothing is read when this predicate is built; the target and the blocks are looked up
        // each time the library evaluates it against a patch.
        return (mobPatch)->{
            // Without a target the predicate returns false for both values of reverse. So
            // targetOnGround(true) does not mean "no target": a behavior gated on an airborne
            // target cannot pass while the mob has none.
            if(mobPatch.getTarget() != null) {
                // The target's own level and position are used, so the block lookups happen where
                // the target is, not where the mob stands.
                Level level = mobPatch.getTarget().m_9236_();
                BlockPos blockPos = mobPatch.getTarget().m_20183_();
                // This is the same two-block rule as onGround: the target counts as grounded when
                // the block at its position or the block one below it is not air.
                boolean onGround = !level.m_8055_(blockPos).m_60795_() ||  !level.m_8055_(blockPos.m_7918_(0, -1, 0)).m_60795_() ;
                // Example: a target whose flag is false but which has a non-air block below it
                // gives onGround true. So targetOnGround(false) passes and targetOnGround(true)
                // fails.
                return reverse != (mobPatch.getTarget().m_20096_() || onGround);
            }
            return false;
        };
    }

    /**
     * Passes when selfY minus targetY lies in [min, max], with both ends inclusive; a positive
     * delta means the mob's coordinate is the larger one. Example: distanceY(1.5, 10.0) in
     * air_to_ground, with the mob at 70 and the target at 64, gives 6 and passes. distanceY(-100,
     * -0.65) in ground_to_air needs targetY to exceed selfY by at least 0.65, so a mob at 64 and a
     * target at 65 gives -1 and passes.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> distanceY(double min, double max) {
        return (mobPatch)->{
            // With no target the gap cannot be measured, so the check fails rather than treating
            // the gap as zero.
            if(mobPatch.getTarget() != null) {
                // Only the vertical field of each position enters the result and horizontal offset
                // is ignored, so behaviors pair this check with withinDistance or distance2D to
                // limit reach.
                double selfY = mobPatch.getOriginal().m_20182_().f_82480_;
                double targetY = mobPatch.getTarget().m_20182_().f_82480_;
                // The sign matters because several bands in this file are one-sided. For example,
                // distanceY(-10.0, -0.5) passes only when targetY exceeds selfY by 0.5 to 10.
                double delta = selfY - targetY;
                // Both ends are inclusive, so distanceY(-0.25, 0.25) in dodge_cancel also passes
                // at a gap of exactly -0.25 or 0.25.
                return min <= delta && delta <= max;
            }
            return false;
        };
    }

    /**
     * Passes when the horizontal separation r satisfies min <= r < max, judged on squared values.
     * Example: distance2D(3, 100) accepts a squared gap from 9 up to but not including 10000. A
     * target 3 units away horizontally qualifies, while one 2.9 away (8.41 squared) does not.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> distance2D(double min, double max) {
        // As in distanceY, the lambda captures only min and max, and both positions are read when
        // it is evaluated.
        return (mobPatch)->{
            if(mobPatch.getTarget() != null) {
                // The middle component is replaced by 0, so height differences play no part here;
                // the height gap is tested separately with distanceY.
                Vec3 pos = new Vec3(mobPatch.getOriginal().m_20182_().f_82479_, 0, mobPatch.getOriginal().m_20182_().f_82481_);
                // The target's point is flattened the same way, so both points lie in the same
                // plane before they are compared.
                Vec3 targetPos = new Vec3(mobPatch.getTarget().m_20182_().f_82479_, 0, mobPatch.getTarget().m_20182_().f_82481_);
                // This value is compared below against min * min and max * max, so it is used as
                // the squared distance between the flattened points.
                double distance = pos.m_82557_(targetPos);
                // The lower bound is inclusive and the upper bound exclusive, unlike distanceY
                // where both are inclusive. With min 0 the lower test always holds, since a
                // squared distance is never negative.
                return min * min <= distance && distance < max * max;
            }
            return false;
        };
    }

    /**
     * Passes only when the target's Epic Fight patch is a PlayerPatch whose GUARD-slot skill
     * reports activated. Non-player targets, targets without a matching patch, and a missing
     * target all fail. So the DIVORCE combos gated on this check cannot start against a non-player
     * target.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> isBlocking() {
        return (mobPatch)->{
            if(mobPatch.getTarget() != null) {
                LivingEntity target = mobPatch.getTarget();
                // The patch is looked up as the general LivingEntityPatch and then narrowed by the
                // pattern match below, so any living target can be passed in.
                LivingEntityPatch<?> entityPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
                // The pattern match binds playerPatch only for player patches; a null result is
                // not an instance, so it also falls through to false.
                if(entityPatch instanceof PlayerPatch<?> playerPatch){
                    return playerPatch.getSkill(SkillSlots.GUARD).isActivated();
                }
            }
            return false;
        };
    }

    /**
     * Passes while the elapsed time of the animator's player is in [start, end). The judgement-cut
     * follow-ups use the bands 0.35–0.45, 0.45–2.0 and 2.0–10.0. These touch without overlapping,
     * so at any elapsed time at most one of those three follow-ups passes this test.
     */
    @NotNull
    private static Function<MobPatch<?>, Boolean> animationTimeBetween(float start, float end) {
        // The check runs each time the library evaluates the condition, so it reflects whatever
        // the animator is playing at that moment.
        return (mobPatch)->{
            // getPlayerFor(null) asks for the animator's player without naming an animation; if it
            // returns null the predicate fails instead of reading a time.
            AnimationPlayer animationPlayer = mobPatch.getAnimator().getPlayerFor(null);
            if(animationPlayer != null){
                // The bands passed to this helper in this file range from 0.35 up to 10.0.
                float elapsedTime = animationPlayer.getElapsedTime();
                // Example: an elapsed time of 0.45 fails animationTimeBetween(0.35f, 0.45f) but
                // passes animationTimeBetween(0.45f, 2.0f), because only the start bound is
                // inclusive.
                return start <= elapsedTime && elapsedTime < end;
            }
            return false;
        };
    }

    /**
     * Each call builds a new TimeEvent, so behaviors that add lookAtTarget() never share an
     * instance. Its action turns the mob toward the target's position using the FEET anchor, and
     * does nothing while there is no target.
     */
    private static TimeEvent lookAtTarget() {
        return new TimeEvent((mobPatch)->{
            if(mobPatch.getTarget() != null) {
                mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
            }
        });
    }

    /**
     * This is a Supplier rather than a built value: each get() runs the lambda and returns a new
     * Builder holding the whole tree. Callers that register the behaviors more than once therefore
     * get separate builders. Loading the class creates only the lambda.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> YAMATO = () -> {

        // The first thirteen calls register global roots under rootName strings, and the six
        // newBehaviorRoot calls after them add roots without a name. Nested behaviors reach a
        // global root only through the strings passed to canInsertGlobalBehavior. Every such
        // string here matches a rootName declared in this chain, so renaming a root means updating
        // each string that mentions it.
        return new CECombatBehaviors.Builder<MobPatch<?>>()
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(8.0).cooldown(100)
                        .backAfterFinished(false)
                        //闪避
                        .rootName("dodge_cancel")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "random_dodge")
                                .custom(distanceY(-0.25, 0.25))
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_F, 0f)
                                .addExBehavior(mobPatch -> {
                                    // dodge_cancel has four first behaviors, one per step
                                    // direction (F, B, L, R). All four require the target to be on
                                    // the ground and within 0.25 of the mob's height. Each entry
                                    // names random_dodge as an insertable root.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "random_dodge")
                                .custom(distanceY(-0.25, 0.25))
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_B, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The back step has the same conditions as the forward step
                                    // and only the animation differs. A change to these conditions
                                    // has to be repeated in all four entries to keep them alike.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "random_dodge")
                                .custom(distanceY(-0.25, 0.25))
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_L, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The left step has the same gating as the forward and back
                                    // entries; the step direction comes only from the animation
                                    // constant.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "random_dodge")
                                .custom(distanceY(-0.25, 0.25))
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_R, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The right step. Weight 8.0, cooldown(100) and
                                    // backAfterFinished(false) are set once at root level for all
                                    // four steps rather than per behavior.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                )

                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        //闪避
                        .rootName("random_dodge")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .randomChance(0.25f)
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_F, 0f)
                                .addExBehavior(mobPatch -> {
                                    // random_dodge repeats the four steps with no distance, height
                                    // or ground conditions. Instead each entry carries
                                    // randomChance(0.25f), and none of them names a root to
                                    // insert.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .randomChance(0.25f)
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_B, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The back step with the same 0.25 chance. This root's weight
                                    // is 1.0, against 8.0 for dodge_cancel.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .randomChance(0.25f)
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_L, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The sound and the lookAtTarget event are attached per entry,
                                    // so removing either from one entry leaves the other three
                                    // unchanged.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .randomChance(0.25f)
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_R, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The right step, last of random_dodge's four entries. None of
                                    // this root's conditions reads the target, so none of them
                                    // fails for lack of one.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                )

                //判头
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(0.5).maxCooldown(100)
                        .backAfterFinished(false)
                        .rootName("judgement_cut")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .interruptedByTime(0.35f, 10)
                                .withinDistance(0, 6)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_JUDEMENCUT_ALL, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                        .canInterruptParent(true)
                                        .withinDistance(0, 5)
                                        .custom(animationTimeBetween(0.35f, 0.45f))
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_JUDEMENCUT_JUST_MOB, 0f)
                                        .addExBehavior(mobPatch -> {
                                            // This is the first judgement-cut follow-up, chosen by
                                            // timing: the animation's elapsed time must be in
                                            // [0.35, 0.45) and the target within 0 to 5, and it
                                            // may interrupt the parent. Example: at an elapsed
                                            // time of 0.40 only this branch matches, since the
                                            // other two bands start at 0.45 and 2.0. The root uses
                                            // maxCooldown(100) rather than cooldown(100).
                                            mobPatch.playSound(EFNSounds.JUDGEMENTCUT.get(), 1f, 0f, 0f);
                                        })
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                        .canInterruptParent(true)
                                        .withinDistance(0, 5)
                                        .custom(animationTimeBetween(0.45f, 2.0f))
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_JUDEMENCUT, 0f)
                                        .addExBehavior(mobPatch -> {
                                            // The second branch covers [0.45, 2.0). It has the
                                            // same distance limit and insertable roots as the
                                            // JUST_MOB branch and differs only in its timing band
                                            // and animation.
                                            mobPatch.playSound(EFNSounds.JUDGEMENTCUT.get(), 1f, 0f, 0f);
                                        })
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "repaid_slash")
                                        .canInterruptParent(true)
                                        .withinDistance(0, 100)
                                        .custom(animationTimeBetween(2.0f, 10.0f))
                                        .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_F, 0f)
                                        .addExBehavior(mobPatch -> {
                                            // The third branch covers [2.0, 10.0) and plays a
                                            // forward step instead of a cut. Its distance limit is
                                            // widened to 100 and only repaid_slash is insertable,
                                            // so the distance test still passes after the target
                                            // has moved well away.
                                            mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                        })
                                        .addTimeEvent(lookAtTarget())
                                )
                        )
                )

                //升砍
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        .rootName("upper_slash")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "dodge_cancel", "ground_to_air")
                                .withinDistance(0, 4)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_UPPERSLASH, 0f)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "dodge_cancel", "air_attack", "air_to_ground")
                                .withinDistance(0, 4)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_UPPERSLASH_HOLD, 0f)
                        )
                )

                //夯地
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        .rootName("flare_cut")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "dodge_cancel")
                                .withinDistance(0, 4)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT, 0f)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .withinDistance(0, 4)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT_RISING, 0f)
                        )
                )

                //落月（绕圈圈）
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        .rootName("repaid_slash")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(4, 18)
                                .custom(distanceY(-0.5, 0.5))
                                .custom(targetOnGround(false))

                                .canInsertGlobalBehavior(true, "repaid_slash_repeat")
                                .animationBehavior(EFNYamatoAnimations.YAMATO_REPAIDSLASH, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .withinDistance(0, 4)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .withinDistance(0, 4)
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT_RISING, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "volcano")
                                        .withinDistance(0, 4)
                                        .wander(0, 0f, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash", "ground_to_air")
                                        .withinDistance(0, 4)
                                        .wander(10, 0f, 0f)
                                )
                        )
                )

                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        .rootName("repaid_slash2")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(0, 18)
                                .canInsertGlobalBehavior(true, "repaid_slash_repeat2")
                                .animationBehavior(EFNYamatoAnimations.YAMATO_REPAIDSLASH, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .withinDistance(0, 4)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .withinDistance(0, 4)
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT_RISING, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "volcano")
                                        .withinDistance(0, 4)
                                        .wander(0, 0f, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash2", "ground_to_air")
                                        .withinDistance(0, 4)
                                        .wander(10, 0f, 0f)
                                )
                        )
                )

                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).backAfterFinished(true)
                        .rootName("repaid_slash_repeat")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "repaid_slash_repeat")
                                .withinDistance(4, 18)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_REPAIDSLASH, 0f)
                        )
                )

                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).backAfterFinished(true)
                        .rootName("repaid_slash_repeat2")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "repaid_slash_repeat2")
                                .randomChance(0.5f)
                                .withinDistance(0, 18)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_REPAIDSLASH, 0f)
                        )
                )

                //盒华
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0).cooldown(100)
                        .backAfterFinished(false)
                        .rootName("volcano")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "dodge_cancel", "ground_to_air")
                                .withinDistance(0, 3)
                                .custom(targetOnGround(false))
                                .custom(distanceY(-0.5, 0.5))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_VOLCANOL, 0f)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(0, 3)
                                .custom(targetOnGround(false))
                                .custom(distanceY(-0.5, 0.5))
                                .interruptedByTime(0.7f, 0.8f)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_VOLCANOL, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInterruptParent(true)
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "ground_to_air")
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_VOLCANOL_CHARGE, 0f)
                                )
                        )
                )

                //地面转空中（挑空）
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0)
                        .backAfterFinished(false)
                        .rootName("ground_to_air")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .withinDistance(0, 5)
                                .custom(distanceY(-100, - 0.65))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_UPPERSLASH_HOLD, 0.5f)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .withinDistance(0, 5)
                                .custom(distanceY(-100, - 0.65))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT_RISING, 0.25f)
                        )
                )

                //空转地
                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0)
                        .backAfterFinished(false)
                        .rootName("air_to_ground")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                .custom(distance2D(0, 4))
                                .custom(distanceY(1.5, 10.0))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_D, 0f)
                                .addExBehavior(mobPatch -> {
                                    // air_to_ground has four first behaviors, all at priority 2.0.
                                    // The down step, HELMBREAKER and DRIVE_MOB need the mob 1.5 to
                                    // 10 above the target and a horizontal gap under 4 (squared
                                    // under 16). KILLERBEE instead needs a gap of 3 or more and a
                                    // height delta of at least -1. Example: with the mob at 70,
                                    // the target at 66 and 2 units away horizontally, the first
                                    // three pass but KILLERBEE fails, because its squared gap of 4
                                    // is below 9.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                .custom(distance2D(0, 4))
                                .custom(distanceY(1.5, 10.0))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_HELMBREAKER, 0f)
                                .setPhase(0)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .custom(distance2D(0, 4))
                                .custom(distanceY(1.5, 10.0))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_DRIVE_MOB, 0f)
                                .setPhase(0)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_STOMP, 0f)
                                )
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .custom(distance2D(3, 100))
                                .custom(distanceY(-1, 100))
                                .phaseContain(0)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_KILLERBEE, 0f)
                                .setPhase(0)
                                .addTimeEvent(lookAtTarget())
                                .addHitEvent((new HitEvent((mobPatch, livingEntity)-> {
                                    // Runs when KILLERBEE's hit event fires. It plays the hit
                                    // animation synchronized and then changes the phase; the
                                    // struck entity passed in is not used.
                                    mobPatch.playAnimationSynchronized(EFNYamatoAnimations.YAMATO_KILLERBEE_HIT, 0f);
                                    // Phase 10 is what the first follow-up checks with
                                    // phaseContain(10), so that branch (a wander that may insert
                                    // air_attack or air_to_ground) is reachable only after this
                                    // handler has run. The KILLERBEE entry itself requires
                                    // phaseContain(0) and calls setPhase(0).
                                    CEPatchUtils.setPhase(mobPatch, 10);
                                })))
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .phaseContain(10)
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .wander(0, 0f, 0f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .canInsertGlobalBehavior(true, "judgement_cut", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                                .withinDistance(0, 8)
                                                .wander(0, 0f, 0f)
                                        )
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "judgement_cut", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                        .withinDistance(0, 8)
                                        .wander(0, 0f, 0f)

                                )
                        )

                )

                .newGlobalBehavior(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(1.0)
                        .backAfterFinished(false)
                        .rootName("air_attack")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0).weight(2.0)
                                .custom(distance2D(0, 4))
                                .custom(distanceY(-2, 1.5))
                                .custom(onGround(true))
                                .custom(targetOnGround(true))

                                .animationBehavior(EFNYamatoAnimations.YAMATO_AERIALRAVE_AUTO1, 0f)
                                .setPhase(0)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .waitTime(30)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_AERIALRAVE_AUTO2, 0f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .weight(3)
                                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                                .waitTime(30)
                                                .animationBehavior(EFNYamatoAnimations.YAMATO_AERIALRAVE_AUTO3, 0f)
                                        )
                                )
                        )

                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0).weight(2.0)
                                .custom(distance2D(0, 4))
                                .custom(distanceY(-1, 1.5))
                                .custom(onGround(true))
                                .custom(targetOnGround(true))
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .waitTime(20)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_ORBIT_1, 0f)
                                .setPhase(0)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .weight(3)
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .waitTime(20)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_ORBIT_2, 0f)
                                )
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .priority(2.0)
                                .custom(distance2D(0, 4))
                                .custom(distanceY(-3, 1.5))
                                .custom(onGround(true))
                                .custom(targetOnGround(true))
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .waitTime(20)
                                .animationBehavior(EFNYamatoAnimations.YAMATO_AIRFLUSH, 0f)
                                .setPhase(0)
                        )
                )


                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(100.0).weight(1).maxCooldown(1200)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .health(1.0f, HealthCheck.Comparator.GREATER_RATIO_CONTAIN)
                                .withinDistance(0, 12)
                                .animationBehavior(EFNAnimations.DMC5_V_JC, 0f)
                        )
                )

                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(10.0).weight(1).maxCooldown(600)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .custom((mobPatch -> {
                                    // Passes only when the entity behind the patch is an EndGolem
                                    // whose isEnraged() returns true, so for any other entity type
                                    // this root never passes. It has priority 10.0 and
                                    // maxCooldown(600), between the priority-100 health root and
                                    // the priority-1 roots. Both of these roots use DMC5_V_JC
                                    // within a distance of 12.
                                    if(mobPatch.getOriginal() instanceof EndGolem endGolem){
                                        // isEnraged() is read on every evaluation, so a change in
                                        // the golem's state is seen on the next check without any
                                        // reset here.
                                        return endGolem.isEnraged();
                                    }
                                    return false;
                                }))
                                .withinDistance(0, 12)
                                .animationBehavior(EFNAnimations.DMC5_V_JC, 0f)
                        )
                )

                //高度差
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(10.0).cooldown(100)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                .custom(distanceY(-10.0, -0.5))
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_U, 0f)
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "ground_to_air")
                                .custom(distanceY(-10.0, -0.5))
                                .wander(0, 0f, 0f)
                        )
                )

                //后空翻
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(10.0).maxCooldown(200).cooldown(300)

                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_B, 0f)
                                .addExBehavior(mobPatch -> {
                                    // The backflip root is a back step followed by one of two
                                    // wanders, wander(100, 0f, 0.5f) and wander(100, 0f, -0.5f),
                                    // which differ only in the sign of the last argument. Each
                                    // wander carries stopByStun(5) and interruptedByTime(4.0f,
                                    // 5f). The root pairs maxCooldown(200) with cooldown(300) at
                                    // weight 10.0.
                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                })
                                .addTimeEvent(lookAtTarget())
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .stopByStun(5)
                                        .interruptedByTime(4.0f, 5f)

                                        .wander(100, 0f, 0.5f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .canInsertGlobalBehavior(true, "air_to_ground")
                                                .canInterruptParent(true)
                                                .attackLevel(1, 2)
                                                .withinDistance(0, 4)
                                                .waitTime(20)
                                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_U, 0f)
                                                .addExBehavior(mobPatch -> {
                                                    // This is the close branch under the first wander.
                                                    // It needs the target within 4 and attackLevel(1,
                                                    // 2), and sets canInterruptParent(true), so it may
                                                    // cut the wander short. It then plays an upward step
                                                    // that lists air_to_ground as insertable.
                                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                                })
                                                .addTimeEvent(lookAtTarget())
                                        )
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .canInsertGlobalBehavior(true, "air_to_ground")
                                                .withinDistance(4, 12)
                                                .waitTime(20)
                                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_U, 0f)
                                                .addExBehavior(mobPatch -> {
                                                    // This is the far branch, for a target 4 to 12 away.
                                                    // Unlike the close branch it does not check
                                                    // attackLevel and is not marked to interrupt the
                                                    // wander; both branches play the same upward step
                                                    // with waitTime(20).
                                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                                })
                                                .addTimeEvent(lookAtTarget())
                                        )
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .stopByStun(5)
                                        .interruptedByTime(4.0f, 5f)
                                        .wander(100, 0f, -0.5f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .canInsertGlobalBehavior(true, "air_to_ground")
                                                .canInterruptParent(true)
                                                .attackLevel(1, 2)
                                                .withinDistance(0, 4)
                                                .waitTime(20)
                                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_U, 0f)
                                                .addExBehavior(mobPatch -> {
                                                    // The second wander's close branch mirrors the first
                                                    // wander's close branch. The two wander subtrees are
                                                    // copies, so any edit to one must be made in the
                                                    // other to keep both directions alike.
                                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                                })
                                                .addTimeEvent(lookAtTarget())
                                        )
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .canInsertGlobalBehavior(true, "air_to_ground")
                                                .withinDistance(4, 12)
                                                .waitTime(20)
                                                .animationBehavior(EFNDodgeAnimations.YAMATO_STEP_U, 0f)
                                                .addExBehavior(mobPatch -> {
                                                    // The second wander's far branch is identical to the
                                                    // first wander's far branch. Two unnamed roots
                                                    // follow. The first is a combo root with weight 4.0
                                                    // and maxCooldown(20), holding the NORMAL/EXTEND
                                                    // chain and a DIVORCE chain that needs a guarding
                                                    // target. The second is a weight-6.0 repaid-slash
                                                    // root whose conditions match the global
                                                    // repaid_slash root.
                                                    mobPatch.playSound(SoundEvents.f_11852_, 1f, 0f, 0f);
                                                })
                                                .addTimeEvent(lookAtTarget())
                                        )
                                )
                        )

                )

                //招式
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(4.0).maxCooldown(20)
                        //普攻
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .canInsertGlobalBehavior(true, "judgement_cut", "repaid_slash")
                                .withinDistance(0, 4)
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_NORMAL_AUTO1, new AnimationParams().transitionTime(0.25f).playSpeed(0.5f))
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .weight(3)
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                        .withinDistance(0, 4.5f)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_NORMAL_AUTO2, 0.15f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .priority(2.0)
                                                .canInsertGlobalBehavior(true, "dodge_cancel", "judgement_cut", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                                .withinDistance(0, 5)
                                                .animationBehavior(EFNYamatoAnimations.YAMATO_NORMAL_AUTO3, 0f)
                                        )
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .priority(2.0)
                                                .weight(0.5f)
                                                .withinDistance(0, 5)
                                                .wander(6, 0f, 0f)
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                        .animationBehavior(EFNYamatoAnimations.YAMATO_EXTEND_AUTO3, 0f)
                                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                                                .withinDistance(0, 6)
                                                                .animationBehavior(EFNYamatoAnimations.YAMATO_EXTEND_AUTO4, 0f)
                                                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                        .priority(2.0)
                                                                        .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                                                        .withinDistance(0, 6)
                                                                        .animationBehavior(EFNYamatoAnimations.YAMATO_EXTEND_AUTO5, 0f)
                                                                )
                                                        )
                                                )
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                        .weight(2)
                                                        .withinDistance(0, 4)
                                                        .custom(isBlocking())
                                                        .custom(targetOnGround(false))
                                                        .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO1, 0f)
                                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                                                .withinDistance(0, 4.5f)
                                                                .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO2, 0f)
                                                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                        .priority(2.0)
                                                                        .canInsertGlobalBehavior(true, "dodge_cancel", "judgement_cut", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                                                        .withinDistance(0, 5)
                                                                        .interruptedByLevel(3)
                                                                        .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO3, 0f)
                                                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                                                .weight(4)
                                                                                .wander(0, 0f, 0f)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .weight(2)
                                .withinDistance(0, 4)
                                .custom(isBlocking())
                                .custom(targetOnGround(false))
                                .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO1, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash")
                                        .withinDistance(0, 4.5f)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO2, 0f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                .priority(2.0)
                                                .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "flare_cut",  "upper_slash","repaid_slash", "volcano")
                                                .withinDistance(0, 5)
                                                .interruptedByLevel(3)
                                                .animationBehavior(EFNYamatoAnimations.YAMATO_DIVORCE_AUTO3, 0f)
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                                        .weight(4)
                                                        .wander(0, 0f, 0f)
                                                )
                                        )
                                )
                        )
                )

                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder().priority(1.0).weight(6.0).maxCooldown(20).cooldown(300)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(4, 18)
                                .custom(distanceY(-0.5, 0.5))
                                .custom(targetOnGround(false))
                                .canInsertGlobalBehavior(true, "repaid_slash_repeat")
                                .animationBehavior(EFNYamatoAnimations.YAMATO_REPAIDSLASH, 0f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "judgement_cut", "dodge_cancel", "upper_slash")
                                        .withinDistance(0, 4)
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .withinDistance(0, 4)
                                        .canInsertGlobalBehavior(true, "air_attack", "air_to_ground")
                                        .animationBehavior(EFNYamatoAnimations.YAMATO_FLARECUT_RISING, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "volcano")
                                        .withinDistance(0, 4)
                                        .wander(0, 0f, 0f)
                                )
                                .addNextBehavior(CECombatBehaviors.Behavior.builder()
                                        .canInsertGlobalBehavior(true, "dodge_cancel", "repaid_slash", "repaid_slash2", "upper_slash", "ground_to_air")
                                        .withinDistance(0, 4)
                                        .wander(10, 0f, 0f)
                                )
                        )
                )
                ;
    };
}
