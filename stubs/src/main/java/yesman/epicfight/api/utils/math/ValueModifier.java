// Stand-in for Epic Fight's ValueModifier (not served here): scales a value (damage, impact).
package yesman.epicfight.api.utils.math;

public class ValueModifier {
    private final float multiplier;

    private ValueModifier(float multiplier) {
        this.multiplier = multiplier;
    }

    public static ValueModifier multiplier(float value) {
        return new ValueModifier(value);
    }

    public float getTotalValue(float base) {
        return base * this.multiplier;
    }
}
