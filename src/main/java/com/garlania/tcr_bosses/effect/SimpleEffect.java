/*
 * A MobEffect with no behaviour of its own, built from a category and colour.
 */
package com.garlania.tcr_bosses.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SimpleEffect extends MobEffect {
    protected SimpleEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
