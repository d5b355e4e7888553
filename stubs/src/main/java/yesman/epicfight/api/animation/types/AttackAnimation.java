// Stand-in for Epic Fight's AttackAnimation (not served here): an action animation of one or more phases.
// Each phase has a hit window [preDelay, contact]; when the window opens (server side) the entities in the
// phase's collider around the attacker are hurt once with the phase's damage/impact modifiers, stun type and
// source tags (handed over through LivingEntityPatch.getCurrentAttack while the hurt call runs).
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.model.armature.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Splits each phase into three state spans: wind-up, the hit window with ATTACKING, and recovery
 * with turning locked. On each tick inside a phase's window, swing runs if markPhaseHit accepts
 * that phase's index. On the server, swing hurts each living entity the collider finds, with
 * attack damage and impact scaled by the phase's modifiers.
 */
public class AttackAnimation extends ActionAnimation {
    public final Phase[] phases;

    public AttackAnimation(float transitionTime, float antic, float preDelay, float contact, float recovery, MultiOBBCollider collider, Joint colliderJoint, AnimationManager.AnimationAccessor<? extends AttackAnimation> accessor, AssetAccessor<? extends Armature> armature) {
        this(transitionTime, accessor, armature, new Phase(0.0F, antic, preDelay, contact, recovery, Float.MAX_VALUE, colliderJoint, collider));
    }

    public AttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<? extends AttackAnimation> accessor, AssetAccessor<? extends Armature> armature, Phase... phases) {
        super(transitionTime, accessor, armature);
        this.phases = phases;
        for (Phase phase : phases) {
            this.newTimePair(phase.start, phase.preDelay).addState(EntityState.PHASE_LEVEL, 1)
                .newTimePair(phase.preDelay, phase.contact).addState(EntityState.PHASE_LEVEL, 2).addState(EntityState.ATTACKING, true)
                .newTimePair(phase.contact, phase.end).addState(EntityState.PHASE_LEVEL, 3).addState(EntityState.TURNING_LOCKED, true);
        }
    }

    /** Attack phase properties go to every phase; the others to the animation. */
    @Override
    public <V, A extends StaticAnimation> A addProperty(AnimationProperty<V> property, V value) {
        if (property instanceof AnimationProperty.AttackPhaseProperty<V> phaseProperty) {
            for (Phase phase : this.phases) {
                phase.addProperty(phaseProperty, value);
            }
            return this.self();
        }
        return super.addProperty(property, value);
    }

    @Override
    public void tick(LivingEntityPatch<?> entitypatch, AnimationPlayer player) {
        super.tick(entitypatch, player);
        for (int i = 0; i < this.phases.length; i++) {
            Phase phase = this.phases[i];
            if (player.getElapsedTime() >= phase.preDelay && player.getPrevElapsedTime() <= phase.contact && player.markPhaseHit(i)) {
                this.swing(entitypatch, phase);
            }
        }
    }

    /** Opens the phase's hit window: swing sound, then every entity in the collider is hurt once (server side). */
    protected void swing(LivingEntityPatch<?> entitypatch, Phase phase) {
        phase.getProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND).ifPresent(sound -> entitypatch.playSound(sound, 0.0F, 0.0F));
        if (entitypatch.isLogicalClient()) {
            return;
        }
        LivingEntity attacker = entitypatch.getOriginal();
        // In this stub the collider only tests the attacker's box grown by its largest size, not
        // boxes that follow the joint as Epic Fight's does.
        for (LivingEntity target : phase.collider.getHitEntities(attacker)) {
            float damage = (float) attacker.m_21133_(Attributes.f_22281_);
            damage = phase.getProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER).orElse(ValueModifier.multiplier(1.0F)).getTotalValue(damage);
            float impact = entitypatch.getImpact();
            impact = phase.getProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER).orElse(ValueModifier.multiplier(1.0F)).getTotalValue(impact);
            StunType stunType = phase.getProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE).orElse(StunType.SHORT);
            Set<TagKey<DamageType>> tags = phase.getProperty(AnimationProperty.AttackPhaseProperty.SOURCE_TAG).orElse(Set.of());
            boolean hurt = entitypatch.attack(target, damage, new LivingEntityPatch.AttackInfo(this, stunType, impact, tags));
            if (hurt) {
                phase.getProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND).ifPresent(sound -> entitypatch.playSound(sound, 0.0F, 0.0F));
            }
        }
    }

    public static class Phase {
        public final float start;
        public final float preDelay;
        public final float contact;
        public final float end;
        public final MultiOBBCollider collider;
        private final Map<AnimationProperty.AttackPhaseProperty<?>, Object> properties = new HashMap<>();

        /**
         * Antic, recovery and joint are taken but dropped here, unlike Epic Fight's Phase, which
         * keeps them.
         */
        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, Joint joint, MultiOBBCollider collider) {
            this.start = start;
            this.preDelay = preDelay;
            this.contact = contact;
            this.end = end;
            this.collider = collider;
        }

        public <V> Phase addProperty(AnimationProperty.AttackPhaseProperty<V> property, V value) {
            this.properties.put(property, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <V> Optional<V> getProperty(AnimationProperty.AttackPhaseProperty<V> property) {
            return Optional.ofNullable((V) this.properties.get(property));
        }
    }
}
