// Stand-in for Epic Fight's StaticAnimation (not served here): an animation of a given length with
// properties, events (fired by the Animator) and entity states over time spans.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class StaticAnimation {
    /** Length (seconds) of animations whose real length lives in another mod's asset files. */
    public static final float DEFAULT_LENGTH = 1.0F;

    protected final AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor;
    protected final boolean isRepeat;
    protected float totalTime = DEFAULT_LENGTH;
    protected final Map<AnimationProperty<?>, Object> properties = new HashMap<>();
    protected final List<AnimationEvent<?>> events = new ArrayList<>();
    protected final List<TimePair> stateSpectrum = new ArrayList<>();

    /**
     * transitionTime and armature are ignored in this stub, unlike Epic Fight's StaticAnimation,
     * which keeps both.
     */
    public StaticAnimation(float transitionTime, boolean isRepeat, AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) {
        this.isRepeat = isRepeat;
        this.accessor = accessor;
    }

    /** An animation of the given length on the biped armature (used for the animations only named by the project). */
    public StaticAnimation(float totalTime, boolean isRepeat, AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor) {
        this(0.15F, isRepeat, accessor, Armatures.BIPED);
        this.totalTime = totalTime;
    }

    @SuppressWarnings("unchecked")
    protected <A extends StaticAnimation> A self() {
        return (A) this;
    }

    public <V, A extends StaticAnimation> A addProperty(AnimationProperty<V> property, V value) {
        this.properties.put(property, value);
        return this.self();
    }

    @SuppressWarnings("unchecked")
    public <V> Optional<V> getProperty(AnimationProperty<V> property) {
        return Optional.ofNullable((V) this.properties.get(property));
    }

    public <A extends StaticAnimation> A addEvents(AnimationEvent<?>... events) {
        this.events.addAll(List.of(events));
        return this.self();
    }

    public List<AnimationEvent<?>> getEvents() {
        return this.events;
    }

    /** Opens a time span (seconds) that the following addState calls fill. */
    public <A extends StaticAnimation> A newTimePair(float start, float end) {
        this.stateSpectrum.add(new TimePair(start, end, new HashMap<>()));
        return this.self();
    }

    public <T, A extends StaticAnimation> A addState(EntityState.StateFactor<T> factor, T value) {
        if (this.stateSpectrum.isEmpty()) {
            this.newTimePair(0.0F, Float.MAX_VALUE);
        }
        this.stateSpectrum.get(this.stateSpectrum.size() - 1).states().put(factor, value);
        return this.self();
    }

    /** Removes the state from every earlier time span, then adds it to the current one. */
    public <T, A extends StaticAnimation> A addStateRemoveOld(EntityState.StateFactor<T> factor, T value) {
        this.stateSpectrum.forEach(pair -> pair.states().remove(factor));
        return this.addState(factor, value);
    }

    /** The states of the spans that hold the given time. */
    public EntityState getState(float time) {
        Map<EntityState.StateFactor<?>, Object> states = new HashMap<>();
        for (TimePair pair : this.stateSpectrum) {
            if (pair.start() <= time && time < pair.end()) {
                states.putAll(pair.states());
            }
        }
        return new EntityState(states);
    }

    /** Hit animations (hurt level above 0 at their start) last longer by the stun time they are played with. */
    public boolean isHitAnimation() {
        return this.getState(0.0F).hurtLevel() > 0;
    }

    /** Called by the animator when this animation starts playing. */
    public void begin(LivingEntityPatch<?> entitypatch) {
    }

    /** Called by the animator each tick while this animation plays, after its time advanced. */
    public void tick(LivingEntityPatch<?> entitypatch, AnimationPlayer player) {
    }

    /** Called by the animator when this animation stops (ended or replaced). */
    public void end(LivingEntityPatch<?> entitypatch, AnimationPlayer player) {
    }

    public float getTotalTime() {
        return this.totalTime;
    }

    public boolean isRepeat() {
        return this.isRepeat;
    }

    @Override
    public String toString() {
        return String.valueOf(this.accessor);
    }

    public record TimePair(float start, float end, Map<EntityState.StateFactor<?>, Object> states) {
    }
}
