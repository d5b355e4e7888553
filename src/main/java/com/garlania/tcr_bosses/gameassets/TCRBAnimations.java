/*
 * Registers four Epic Fight animations under the "tcr_bosses" namespace: one rising action and
 * three air-strike attacks. The mod event bus calls registerAnimations, which hands build to the
 * registry builder, and build fills the public static accessors, so they stay null until that
 * event has run. The rising animation uses spawnSmoke and an in-time event to show smoke on the
 * client and push nearby living entities. The strikes share CONST_SPEED, vertical movement and a
 * no-gravity window; B and C run a weak first phase, then a heavy body-wide phase that ends in a
 * ground-fracture effect.
 */
package com.garlania.tcr_bosses.gameassets;

import java.util.List;
import java.util.Set;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Subscribing on the MOD bus is what lets registerAnimations receive the AnimationRegistryEvent;
 * without it build never runs and every accessor below stays null.
 */
@Mod.EventBusSubscriber(modid = "tcr_bosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TCRBAnimations {
    /**
     * Assigned only inside build, so reading these before registration yields null.
     */
    public static AnimationManager.AnimationAccessor<ActionAnimation> AIR_STRIKE_RISING;
    public static AnimationManager.AnimationAccessor<AttackAnimation> AIR_STRIKE_A;
    public static AnimationManager.AnimationAccessor<AttackAnimation> AIR_STRIKE_B;
    public static AnimationManager.AnimationAccessor<AttackAnimation> AIR_STRIKE_C;

    /**
     * Passes build as the builder callback, so each nextAccessor call inside it is filed under
     * "tcr_bosses".
     */
    @SubscribeEvent
    public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        event.newBuilder("tcr_bosses", TCRBAnimations::build);
    }
    /**
     * Ignores every input and returns 1.0, so animations that use it play at a fixed rate whatever
     * incoming speed Epic Fight supplies.
     */
    private static final AnimationProperty.PlaybackSpeedModifier CONST_SPEED = (self, entityPatch, speed, prevElapsedTime, elapsedTime) -> 1.0F;
    public static void build(AnimationManager.AnimationBuilder builder) {

        // EMPTY passes zero for every argument after the first; only the halved-damage first phase
        // of B and C uses it, while SHIELD backs strike A and BODY backs the finishing phase of B
        // and C.
        MultiOBBCollider EMPTY = new MultiOBBCollider(3, 0, 0, 0, 0, 0, 0);
        MultiOBBCollider SHIELD = new MultiOBBCollider(3, 0.5, 1, 1, 0, 0, 0);
        MultiOBBCollider BODY = new MultiOBBCollider(3, 6, 0.15, 6, 0, 0, 0);

        // Allows vertical movement and unlocks turning from 0 to 10; ATTACK_RESULT counts only
        // damage sources carrying tag f_268738_ as SUCCESS, all others as MISSED.
        AIR_STRIKE_RISING = builder.nextAccessor("biped/air_strike_rising", accessor -> new ActionAnimation(0.1f, accessor, Armatures.BIPED)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .newTimePair(0.0F, 10.0F)
                .addStateRemoveOld(EntityState.TURNING_LOCKED, false)
                .addState(EntityState.ATTACK_RESULT, (damageSource) -> damageSource.m_269533_(DamageTypeTags.f_268738_) ? AttackResult.ResultType.SUCCESS : AttackResult.ResultType.MISSED)
                .addEvents(AnimationEvent.InTimeEvent.create(0.50f, (entitypatch, animation, params) -> {

                    // pos is read once and reused for both the smoke centre and the push origin
                    // below.
                    LivingEntity original = entitypatch.getOriginal();
                    Vec3 pos = original.m_20182_();

                    // Sound and smoke run only on the logical client, but because the event is
                    // Side.BOTH, the push below runs on both sides.
                    if(entitypatch.isLogicalClient()) {
                        Level level = original.m_9236_();
                        entitypatch.playSound(SoundEvents.f_11874_, 2.5F, 0.0F, 0.0F);
                        // Four stacked rings of 30 particles each (120 in all), climbing from +1.5
                        // to +3 while radius grows 0.5 to 1.5, outward speed 0.25 to 1.0 and
                        // downward speed 0.2 to 0.8.
                        spawnSmoke(level, pos.f_82479_, pos.f_82480_ + 1.5, pos.f_82481_, 30, 0.5, 0.25, 0.2);
                        spawnSmoke(level, pos.f_82479_, pos.f_82480_ + 2, pos.f_82481_, 30, 0.75, 0.5, 0.4);
                        spawnSmoke(level, pos.f_82479_, pos.f_82480_ + 2.5, pos.f_82481_, 30, 1.25, 0.75, 0.6);
                        spawnSmoke(level, pos.f_82479_, pos.f_82480_ + 3, pos.f_82481_, 30, 1.5, 1.0, 0.8);
                    }

                    //把人炸飞
                    List<LivingEntity> entities = entitypatch.getOriginal().m_9236_().m_45976_(LivingEntity.class, entitypatch.getOriginal().m_20191_().m_82400_(12)).stream().filter(livingEntity -> livingEntity != entitypatch.getOriginal()).toList();

                    for(LivingEntity target : entities) {
                        Vec3 targetPos = target.m_20182_();
                        // The subtracted vector takes the target's own f_82480_, so the difference
                        // has zero in that component; it then passes through m_82541_ and m_82490_
                        // with a factor of 1.0 plus twice a random draw, e.g. a draw of 0.5 gives
                        // 2.0.
                        Vec3 pushStrength = targetPos.m_82546_(new Vec3(pos.f_82479_, targetPos.f_82480_, pos.f_82481_)).m_82541_().m_82490_(target.m_217043_().m_188501_() * 2.0 + 1.0);
                        // Only the x and z of the scaled vector are used; the middle argument is a
                        // fixed 0.25 whatever the distance.
                        target.m_5997_(pushStrength.f_82479_, 0.25, pushStrength.f_82481_);
                    }

                }, AnimationEvent.Side.BOTH), AnimationEvent.SimpleEvent.create((entitypatch, animation, params) -> {

                    // Players keep control of their facing; the null check skips turning when
                    // there is no target to face.
                    if(!(entitypatch instanceof PlayerPatch<?>) && entitypatch.getTarget() != null) {
                        entitypatch.getOriginal().m_7618_(EntityAnchorArgument.Anchor.FEET, entitypatch.getTarget().m_20182_());
                    }

                }, AnimationEvent.Side.BOTH)));

        // Single-phase strike on toolL with the SHIELD collider: impact ×5, damage ×2.5, the
        // UNBLOCKALBE tag and a knockdown stun, with gravity off from 0 to 0.8.
        AIR_STRIKE_A = builder.nextAccessor("biped/air_strike_a", accessor -> new AttackAnimation(0.1f, 0.8f, 0.1f, 0.8f, 10.0f, SHIELD, Armatures.BIPED.get().toolL, accessor, Armatures.BIPED)
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get())
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(5.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.SOURCE_TAG, Set.of(EpicFightDamageTypeTags.UNBLOCKALBE))
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.KNOCKDOWN)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, CONST_SPEED)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0.0F, 0.8F))
        );
        // Phase one (ending at 0.7) swings toolL with EMPTY at half damage; phase two starts at
        // 0.7 on rootJoint with BODY at damage ×3, tagged FINISHER and BYPASS_DODGE. At 0.8 the
        // client-side FRACTURE_GROUND_SIMPLE fires 0.25 below rootJoint with arguments 6.0 and
        // 1.0.
        AIR_STRIKE_B = builder.nextAccessor("biped/air_strike_b", accessor -> new AttackAnimation(0.1F, accessor, Armatures.BIPED,
                        new AttackAnimation.Phase(0.0F, 0.8F, 0.1F, 0.7F, 0.7F, 0.7F, Armatures.BIPED.get().toolL, EMPTY).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F)),
                        new AttackAnimation.Phase(0.7f, 0.8f, 0.7F, 0.8F, 10.0F, 10.0F, Armatures.BIPED.get().rootJoint, BODY)
                                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(5.0F))
                                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(3.0F))
                                .addProperty(AnimationProperty.AttackPhaseProperty.SOURCE_TAG, Set.of(EpicFightDamageTypeTags.FINISHER, EpicFightDamageTypeTags.BYPASS_DODGE))
                                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.KNOCKDOWN))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, CONST_SPEED)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0.0F, 0.8F))
                .addEvents(AnimationEvent.InTimeEvent.create(0.8F, Animations.ReusableSources.FRACTURE_GROUND_SIMPLE, AnimationEvent.Side.CLIENT)
                        .params(new Vec3f(0.0F, -0.25F, 0.0F), Armatures.BIPED.get().rootJoint, 6.0, 1.0F)));
        // Same as AIR_STRIKE_B except that the second phase carries only FINISHER, so it lacks
        // BYPASS_DODGE.
        AIR_STRIKE_C = builder.nextAccessor("biped/air_strike_c", accessor -> new AttackAnimation(0.1F, accessor, Armatures.BIPED,
                        new AttackAnimation.Phase(0.0F, 0.8F, 0.1F, 0.7F, 0.7F, 0.7F, Armatures.BIPED.get().toolL, EMPTY).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F)),
                        new AttackAnimation.Phase(0.7f, 0.8f, 0.7F, 0.8F, 10.0F, 10.0F, Armatures.BIPED.get().rootJoint, BODY)
                                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(5.0F))
                                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(3.0F))
                                .addProperty(AnimationProperty.AttackPhaseProperty.SOURCE_TAG, Set.of(EpicFightDamageTypeTags.FINISHER))
                                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.KNOCKDOWN))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, CONST_SPEED)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0.0F, 0.8F))
                .addEvents(AnimationEvent.InTimeEvent.create(0.8F, Animations.ReusableSources.FRACTURE_GROUND_SIMPLE, AnimationEvent.Side.CLIENT)
                        .params(new Vec3f(0.0F, -0.25F, 0.0F), Armatures.BIPED.get().rootJoint, 6.0, 1.0F)));


    }


    /**
     * Scatters count particles over a disc around (x, y, z), each given a velocity that moves it
     * away from the centre and downward; it does nothing for a null level or when level.m_5776_()
     * is false.
     */
    public static void spawnSmoke(Level level, double x, double y, double z, int count,
                                  double radius, double outwardSpeed, double downwardSpeed) {
        if (level == null || !level.m_5776_()) return;

        RandomSource rand = level.f_46441_;
        for (int i = 0; i < count; i++) {
            double angle = rand.m_188500_() * Math.PI * 2;
            // The square root of the draw pulls points toward the rim compared with a linear draw:
            // a draw of 0.25 lands at half the radius, not a quarter.
            double dist = Math.sqrt(rand.m_188500_()) * radius;
            double px = x + Math.cos(angle) * dist;
            double pz = z + Math.sin(angle) * dist;
            // The height is jittered by the draw times 0.1, minus 0.05, so particles spread in a
            // thin band around y.
            double py = y + (rand.m_188500_() * 0.1 - 0.05);

            double horizontalFactor = 0.3 + rand.m_188500_() * 0.7;
            // Outward speed grows with distance from the centre; a particle at half the radius
            // moves half as fast. Math.max guards the division when radius is 0, where dist is
            // also 0 and the speed is zero.
            double vx = Math.cos(angle) * outwardSpeed * horizontalFactor * (dist / Math.max(radius, 0.0001));
            double vz = Math.sin(angle) * outwardSpeed * horizontalFactor * (dist / Math.max(radius, 0.0001));
            // Math.abs makes vy non-positive whatever the sign of downwardSpeed; with 0.4 and a
            // draw of 0.5 the factor is 1.0 and vy is -0.4.
            double vy = -Math.abs(downwardSpeed) * (0.6 + rand.m_188500_() * 0.8);

            level.m_7106_(ParticleTypes.f_123796_, px, py, pz, vx, vy, vz);
        }
    }
}
