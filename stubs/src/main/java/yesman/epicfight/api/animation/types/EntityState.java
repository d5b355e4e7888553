// Stand-in for Epic Fight's EntityState (not served here): what the playing animation allows at its current
// time (turning, moving, attack phase level 0-3, hurt level, how incoming attacks resolve).
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.damagesource.DamageSource;
import yesman.epicfight.api.utils.AttackResult;

/**
 * Holds the values set by an animation's current time spans. getState falls back to each factor's
 * default, so an empty map, as in DEFAULT_STATE, means unlocked, not attacking, not hurt and
 * SUCCESS against every attack.
 */
public class EntityState {
    public static final StateFactor<Boolean> TURNING_LOCKED = new StateFactor<>("turning_locked", false);
    public static final StateFactor<Boolean> MOVEMENT_LOCKED = new StateFactor<>("movement_locked", false);
    public static final StateFactor<Boolean> ATTACKING = new StateFactor<>("attacking", false);
    public static final StateFactor<Boolean> INACTION = new StateFactor<>("inaction", false);
    /** 0 = free, 1 = before a hit window, 2 = hit window, 3 = recovery. */
    public static final StateFactor<Integer> PHASE_LEVEL = new StateFactor<>("phase_level", 0);
    /** 0 = not hurt, 1 = short hit, 2 = long hit, 3 = knocked down / neutralized. */
    public static final StateFactor<Integer> HURT_LEVEL = new StateFactor<>("hurt_level", 0);
    public static final StateFactor<Function<DamageSource, AttackResult.ResultType>> ATTACK_RESULT = new StateFactor<>("attack_result", source -> AttackResult.ResultType.SUCCESS);

    public static final EntityState DEFAULT_STATE = new EntityState(Map.of());

    private final Map<StateFactor<?>, Object> states;

    public EntityState(Map<StateFactor<?>, Object> states) {
        this.states = new HashMap<>(states);
    }

    @SuppressWarnings("unchecked")
    public <T> T getState(StateFactor<T> factor) {
        return (T) this.states.getOrDefault(factor, factor.defaultValue());
    }

    public int getLevel() {
        return this.getState(PHASE_LEVEL);
    }

    public int hurtLevel() {
        return this.getState(HURT_LEVEL);
    }

    public boolean inaction() {
        return this.getState(INACTION);
    }

    public AttackResult.ResultType attackResult(DamageSource source) {
        return this.getState(ATTACK_RESULT).apply(source);
    }

    @Override
    public String toString() {
        return "EntityState" + this.states;
    }

    public static class StateFactor<T> {
        private final String name;
        private final T defaultValue;

        public StateFactor(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public T defaultValue() {
            return this.defaultValue;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
