// Stand-in for Epic Fight's AttackResult (not served here): how an attack on a patched entity resolved.
package yesman.epicfight.api.utils;

/**
 * Pairs a result type with its damage; of the three types, only SUCCESS counts as damage dealt.
 */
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
        SUCCESS(true), MISSED(false), BLOCKED(false);

        private final boolean dealtDamage;

        ResultType(boolean dealtDamage) {
            this.dealtDamage = dealtDamage;
        }

        /** True when the damage goes through. */
        public boolean dealtDamage() {
            return this.dealtDamage;
        }
    }
}
