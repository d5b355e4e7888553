// Stand-in for Epic Fight's AttackResult (not served here): how an attack on a patched entity resolved.
package yesman.epicfight.api.utils;

public class AttackResult {
    public final ResultType resultType;
    public final float damage;

    public AttackResult(ResultType resultType, float damage) {
        this.resultType = resultType;
        this.damage = damage;
    }

    public static AttackResult of(ResultType resultType, float damage) {
        return new AttackResult(resultType, damage);
    }

    public static AttackResult success(float damage) {
        return new AttackResult(ResultType.SUCCESS, damage);
    }

    public static AttackResult blocked(float damage) {
        return new AttackResult(ResultType.BLOCKED, damage);
    }

    public static AttackResult missed(float damage) {
        return new AttackResult(ResultType.MISSED, damage);
    }

    @Override
    public String toString() {
        return this.resultType + "(" + this.damage + ")";
    }

    public enum ResultType {
        SUCCESS(true, true), MISSED(false, false), BLOCKED(false, true);

        private final boolean dealtDamage;
        private final boolean shouldCount;

        ResultType(boolean dealtDamage, boolean shouldCount) {
            this.dealtDamage = dealtDamage;
            this.shouldCount = shouldCount;
        }

        /** True when the damage goes through. */
        public boolean dealtDamage() {
            return this.dealtDamage;
        }

        /** True when the attack counts as having reached the target (hit or blocked). */
        public boolean shouldCount() {
            return this.shouldCount;
        }
    }
}
