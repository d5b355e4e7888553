// Stand-in for Combat Evolution's TimeEvent (not served here): an action of a running behaviour, timed by
// its elapsed time (seconds): once when the time is reached, or every tick within [start, end], or
// (without a time) every tick.
package net.shelmarow.combat_evolution.ai.event;

import java.util.function.Consumer;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class TimeEvent {
    private final float start;
    private final float end; // below 0: fires once at start
    private final Consumer<MobPatch<?>> action;

    public TimeEvent(float time, Consumer<MobPatch<?>> action) {
        this(time, -1.0F, action);
    }

    public TimeEvent(float start, float end, Consumer<MobPatch<?>> action) {
        this.start = start;
        this.end = end;
        this.action = action;
    }

    public TimeEvent(Consumer<MobPatch<?>> action) {
        this(0.0F, Float.MAX_VALUE, action);
    }

    /** Whether the event fires now, given the elapsed time and whether it already fired in this run. */
    public boolean shouldFire(float elapsed, boolean fired) {
        return end < 0.0F ? !fired && elapsed >= start : elapsed >= start && elapsed <= end;
    }

    public void run(MobPatch<?> patch) {
        action.accept(patch);
    }
}
