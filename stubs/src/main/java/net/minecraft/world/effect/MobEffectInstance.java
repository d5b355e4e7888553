// Stand-in for Minecraft's MobEffectInstance (not served here): an effect with a duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    // ambient and visible only change how particles show; nothing is drawn here
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    // getEffect
    public MobEffect m_19544_() { return effect; }

    // getDuration
    public int m_19557_() { return duration; }

    // getAmplifier (0 is level I)
    public int m_19564_() { return amplifier; }

    // tick(entity, onUpdate): counts one tick down; false once the effect has run out
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        // Never runs the effect's own tick, unlike Minecraft; a duration of -1 runs out here
        // instead of lasting.
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
