// Stand-in for Minecraft's RandomSource (not served here): a seeded random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    // create(): a new source with the next seed of the run (seeded once, so runs repeat)
    static RandomSource m_216327_() {
        return m_216335_(Seeds.NEXT.nextLong());
    }

    final class Seeds {
        private static final Random NEXT = new Random(1);
    }

    // create(seed)
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188502_() { return random.nextInt(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188500_() { return random.nextDouble(); }
        };
    }

    // nextInt()
    int m_188502_();

    // nextInt(bound)
    int m_188503_(int bound);

    // nextFloat: 0 inclusive to 1 exclusive
    float m_188501_();

    // nextDouble: 0 inclusive to 1 exclusive
    double m_188500_();
}
