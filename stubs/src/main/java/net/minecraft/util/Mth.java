// Stand-in for Minecraft's Mth (not served here): the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    // clamp(float)
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    // clamp(double)
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    // floor(double)
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    // randomBetweenInclusive(random, min, max)
    public static int m_216287_(RandomSource random, int min, int max) {
        return random.m_188503_(max - min + 1) + min;
    }
}
