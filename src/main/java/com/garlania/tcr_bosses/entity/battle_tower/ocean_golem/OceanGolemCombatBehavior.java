/*
 * Defines the combat AI of a trident-wielding mob as a behavior tree built with Combat Evolution
 * builders, plus two helpers that spawn rings of wave entities. The TRIDENT supplier returns a
 * builder holding ten behavior roots. Each root's first behavior is gated by distance to the
 * target and sometimes by a health ratio. Chains of addNextBehavior calls form combos that branch
 * into finishers as health drops. Callbacks attached with addExBehavior, onCounterStart and
 * TimeEvent apply effects, play sounds, show a warning particle, throw a trident or call
 * spawnEightWaves, which places eight waves around a point through spawnWave.
 */
package com.garlania.tcr_bosses.entity.battle_tower.ocean_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

/**
 * Holds only static members: one behavior-tree supplier and the private wave-spawning helpers it
 * calls.
 */
public class OceanGolemCombatBehavior {
    /**
     * Each get() runs the lambda again, so every caller receives a newly built builder rather than
     * a shared one. In withinDistance the first number is the minimum and the second the maximum
     * distance. Close combos open at 0–4 and continue at 0–6, while the wave slam needs 4–8, the
     * tsunami 3.5–8 and the throw 6–30. Health gates compare ratios 0.75, 0.5 and 0.35 with
     * LESS_RATIO_CONTAIN. For example, at 60% health the 0.75 branches (GRASPING_SPIRAL_FIRST,
     * WRATHFUL_LIGHTING) pass their health check but the 0.5 HEARTPIERCER branches do not. The
     * guard root has weight 10 against weight 1 for each combo root.
     */
    public static final Supplier<CECombatBehaviors.Builder<MobPatch<?>>> TRIDENT = () ->
            CECombatBehaviors.<MobPatch<?>>builder()
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(2).weight(1)
                            .maxCooldown(600)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4).attackLevel(1, 2)
                                    .animationBehavior(AnimationsX.BIPED_ROLL_BACKWARD, 0))
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(10).maxCooldown(200)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6).attackLevel(1, 2)
                                    .guard(60).counterType(CECombatBehaviors.CounterType.END).maxGuardHit(3)
                                    .counterAnimation(AnimationsX.GRASPING_SPIRAL_SECOND, 0.35F)
                                    .onCounterStart(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60)))))
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(1).maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4)
                                    .animationBehavior(AnimationsX.TRIDENT_AUTO1, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F))
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                            .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .animationBehavior(AnimationsX.TRIDENT_AUTO2, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.GRASPING_SPIRAL_FIRST, 0.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.TRIDENT_AUTO3, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.WRATHFUL_LIGHTING, 0.25F))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(1).maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4)
                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO1, 0.2F)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO2, 0.2F)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.GRASPING_SPIRAL_FIRST, 0.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                                    .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO3, 0.2F)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.WRATHFUL_LIGHTING, 0.25F))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(EFNSwordAnimations.NF_SWORD_AUTO4, 0.5F)
                                                            .addExBehavior(mobPatch -> mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40)))
                                                    )
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(1).maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4)
                                    .animationBehavior(AnimationsX.LONGSWORD_AUTO1, 0.2F)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .animationBehavior(AnimationsX.LONGSWORD_AUTO2, 0.2F)
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.GRASPING_SPIRAL_FIRST, 0.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.WRATHFUL_LIGHTING, 0.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().weight(4.0F).withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.LONGSWORD_AUTO3, 0.2F)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.HEARTPIERCER, new AnimationParams().transitionTime(0.25F).playSpeed(0.75F)))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.WRATHFUL_LIGHTING, 0.25F))
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().randomChance(0.5F).health(0.75F, HealthCheck.Comparator.LESS_RATIO_CONTAIN).withinDistance(0, 6)
                                                            .animationBehavior(AnimationsX.GRASPING_SPIRAL_FIRST, 0.25F))
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(1).maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4).health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .animationBehavior(AnimationsX.SPEAR_TWOHAND_AIR_SLASH, 0.4F)
                                    .addExBehavior(mobPatch -> {mobPatch.getOriginal().m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 40));mobPatch.getOriginal().m_246865_(new Vec3(0,0.5,0));})
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .animationBehavior(AnimationsX.TRIDENT_AUTO2, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                                    .animationBehavior(AnimationsX.TRIDENT_AUTO3, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F)))
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(1).maxCooldown(5)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 4).health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .animationBehavior(AnimationsX.SPEAR_TWOHAND_AUTO1, 0.4F)
                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                            .animationBehavior(AnimationsX.SPEAR_TWOHAND_AUTO2, new AnimationParams().transitionTime(0.2F).playSpeed(1.25F))
                                            .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                                    .animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO4, 0.2F)
                                                    .addNextBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(0, 6)
                                                            .animationBehavior(EFNTachiAnimations.NF_TACHI_AUTO5, 0.2F))
                                            )
                                    )
                            )
                    )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1).weight(10).maxCooldown(600)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(4, 8).health(0.5F, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .animationBehavior(Animations.WRATHFUL_LIGHTING, 0.75F).addExBehavior(mobPatch -> {
                                        // FULL_STUN_IMMUNITY is applied for 60 ticks with the mob
                                        // passed both as the entity receiving it and as the
                                        // effect's source; it outlasts the 40-tick effect added
                                        // next.
                                        mobPatch.getOriginal().m_147215_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60),mobPatch.getOriginal());
                                        // A second effect, shorter at 40 ticks, also goes on the
                                        // mob itself.
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                                        // The sound is played through the mob patch with both
                                        // extra float arguments set to 0.
                                        mobPatch.playSound(SoundEvents.f_11668_, 0,0);
                                    }).addTimeEvent(new TimeEvent(0.95F,mobPatch -> {
                                        // Runs when the TimeEvent at 0.95 fires. It reads the
                                        // level and the mob's position at that moment, so the
                                        // waves center on where the mob stands then, not where the
                                        // behavior started.
                                        Level world = mobPatch.getOriginal().m_9236_();
                                        LivingEntity caster = mobPatch.getOriginal();
                                        double spawnX = caster.m_20185_();
                                        double spawnY = caster.m_20186_();
                                        double spawnZ = caster.m_20189_();
                                        // Wave damage is 85% of the attribute value read from the
                                        // caster, narrowed to float; an attribute of 20 gives 17
                                        // per wave.
                                        float damage = (float) caster.m_21133_(Attributes.f_22281_) * 0.85f;
                                        // Two rings give sixteen waves. The first ring sits at
                                        // radius 3 starting at 0 degrees (0, 45, 90 …). The second
                                        // sits at radius 5 rotated by 22.5 degrees (22.5, 67.5,
                                        // 112.5 …), so each outer wave falls halfway between two
                                        // inner directions. Both rings pass null as caster,
                                        // duration 60 and the same damage.
                                        spawnEightWaves(null, world, spawnX, spawnY, spawnZ, 0f, 60, damage, 3);
                                        spawnEightWaves(null, world, spawnX, spawnY, spawnZ, 22.5f, 60, damage, 5);
                                    }))))
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(2).weight(1).maxCooldown(600)
                            .addFirstBehavior(CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(3.5, 8).health(0.35F, HealthCheck.Comparator.LESS_RATIO_CONTAIN)
                                    .animationBehavior(AnimationsX.TSUNAMI_REINFORCED, new AnimationParams().transitionTime(0.5F).damageSource(Set.of(EpicFightDamageTypeTags.GUARD_PUNCTURE, EpicFightDamageTypeTags.UNBLOCKALBE))).addExBehavior(mobPatch -> {
                                        // Same opening as the wave slam: 60-tick
                                        // FULL_STUN_IMMUNITY sourced from the mob, a 40-tick
                                        // effect and the sound. Meanwhile, the animation params
                                        // add the GUARD_PUNCTURE and UNBLOCKALBE damage tags to
                                        // this attack.
                                        mobPatch.getOriginal().m_147215_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 60),mobPatch.getOriginal());
                                        mobPatch.getOriginal().m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                                        mobPatch.playSound(SoundEvents.f_11668_, 0,0);

                                        // The warning particle is sent only when the mob has a
                                        // target, so a null target never reaches the position
                                        // lookup or the ServerLevel cast below.
                                        if (mobPatch.getTarget() != null) {
                                            LivingEntity target = mobPatch.getTarget();
                                            Vec3 pos = target.m_20182_();
                                            // The particle options carry the target's entity id
                                            // and an offset of 1.5 on the vertical axis. They are
                                            // sent through the target's level, cast to
                                            // ServerLevel, at the target's current position.
                                            ParticleOptions options = new CEFollowParticleOptions(CEParticles.BYPASS_GUARD_WARNING.get(), target.m_19879_(), new Vec3(0D, 1.5D, 0D));
                                            ((ServerLevel) target.m_9236_()).m_8767_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0.0D, 0.0D, 0.0D, 0);
                                        }
                                    }))
                            )
                    .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.<MobPatch<?>>builder().priority(1.0).weight(1.0).maxCooldown(100)
                            .addFirstBehavior(
                                    CECombatBehaviors.Behavior.<MobPatch<?>>builder().withinDistance(6, 30)
                                            .animationBehavior(AnimationsX.BIPED_MOB_THROW, 0.2f)
                                            .addTimeEvent(
                                                    new TimeEvent(mobPatch -> {
                                                        // This TimeEvent is built without a time value. It
                                                        // turns the mob toward the target's position using
                                                        // the FEET anchor and does nothing when there is no
                                                        // target.
                                                        if (mobPatch.getTarget() != null) {
                                                            mobPatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, mobPatch.getTarget().m_20182_());
                                                        }
                                                    }),
                                                    new TimeEvent(0.5f, mobPatch -> {
                                                        // Runs when the TimeEvent at 0.5 fires, after the
                                                        // facing step above has had its chance to aim the
                                                        // mob.
                                                        LivingEntity original = mobPatch.getOriginal();
                                                        Level level = original.m_9236_();
                                                        // The trident is created with the mob as its owner
                                                        // and an item stack read from the mob.
                                                        ThrownTrident thrownTrident = new ThrownTrident(level, original, original.m_21205_());
                                                        // Launched along the mob's two current rotation
                                                        // angles, which the earlier TimeEvent pointed at the
                                                        // target when one existed. The 0.0F is the extra
                                                        // offset, 5.0F the speed and 1.0F the spread.
                                                        thrownTrident.m_37251_(original, original.m_146909_(), original.m_146908_(), 0.0F, 5.0F, 1.0F);
                                                        thrownTrident.f_36697_ = 1100;
                                                        // Trident damage is a quarter of the same attribute
                                                        // the waves read; an attribute of 20 gives 5.
                                                        thrownTrident.m_36781_(original.m_21133_(Attributes.f_22281_) * 0.25);
                                                        // The trident joins the world only here, after its
                                                        // owner, direction and damage have all been set.
                                                        level.m_7967_(thrownTrident);
                                                    })
                                            )));


    // 生成 8 个方向的 Wave_Entity
    private static void spawnEightWaves(@Nullable LivingEntity caster, Level level, double x, double y, double z, float baseRot, int duration, float damage, double distance) {
        // Places eight waves at 45-degree steps around (x, z). The y value is passed through
        // unchanged, so every wave in a ring shares the given height.
        for (int i = 0; i < 8; i++) {
            float angle = baseRot + 45f * i;
            double rad = Math.toRadians(angle);
            // X uses -sin and Z uses cos, matching the game's yaw convention where 0 degrees faces
            // +Z. With baseRot 0 and distance 3, i=0 gives an offset of (0, +3), i=2 (90 degrees)
            // about (-3, 0), and i=4 about (0, -3).
            double offsetX = -Math.sin(rad) * distance;
            double offsetZ = Math.cos(rad) * distance;
            double dx = x + offsetX;
            double dz = z + offsetZ;
            // The same angle is passed on as the wave's rotation, so each wave is turned to face
            // away from the center along its own offset.
            spawnWave(caster, level, dx, y, dz, angle, duration, damage);
        }
    }

    // 基础的 spawnWave 方法
    private static void spawnWave(@Nullable LivingEntity caster, Level level, double spawnX, double spawnY, double spawnZ, float rotation, int duration, float damage) {
        // Builds the wave with the given caster (null when called from spawnEightWaves), duration
        // and damage.
        Wave_Entity waveEntity = new Wave_Entity(level, caster, duration, damage);
        // The wave is positioned and rotated before it is added to the level, so it appears there
        // already in place and facing outward.
        waveEntity.m_6034_(spawnX, spawnY, spawnZ);
        waveEntity.m_146922_(rotation);
        level.m_7967_(waveEntity);
        // State 1 is set on the same instance only after it has been added to the level.
        waveEntity.setState(1);
    }
}
