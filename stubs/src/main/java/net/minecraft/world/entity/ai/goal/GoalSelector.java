// Stand-in for Minecraft's GoalSelector (not served here): runs goals by priority and flags. A goal
// starts when it can be used and each of its flags is free or held by a goal of a larger priority
// number (which is then stopped); running goals stop when they can't continue.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        // Duplicates stay here; Minecraft ignores a goal added twice.
        this.goals.add(new Entry(priority, goal));
    }

    /** removeAllGoals: those matching the filter, stopping the running ones. */
    public void m_262460_(Predicate<Goal> filter) {
        for (Entry entry : new ArrayList<>(this.goals)) {
            if (filter.test(entry.goal)) {
                if (entry.running) {
                    this.stop(entry);
                }
                this.goals.remove(entry);
            }
        }
    }

    /** Host: the goals in the order added. */
    public List<Goal> getGoals() {
        return this.goals.stream().map(entry -> entry.goal).toList();
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
    }

    /** Full update: stop, start, then tick every running goal. */
    public void tick() {
        for (Entry entry : new ArrayList<>(this.goals)) {
            if (entry.running && !entry.goal.m_8045_()) {
                this.stop(entry);
            }
        }
        this.locked.values().removeIf(entry -> !entry.running);
        for (Entry entry : new ArrayList<>(this.goals)) {
            if (!entry.running && this.canReplaceAll(entry) && entry.goal.m_8036_()) {
                for (Goal.Flag flag : entry.goal.m_7684_()) {
                    Entry old = this.locked.put(flag, entry);
                    if (old != null && old.running) {
                        this.stop(old);
                    }
                }
                entry.running = true;
                entry.goal.m_8056_();
            }
        }
        this.tickRunningGoals(true);
    }

    private boolean canReplaceAll(Entry entry) {
        for (Goal.Flag flag : entry.goal.m_7684_()) {
            Entry old = this.locked.get(flag);
            // No interruptable check here; Minecraft keeps flags for a goal that is not
            // interruptable.
            if (old != null && old.running && entry.priority >= old.priority) {
                return false;
            }
        }
        return true;
    }

    /** Ticks the running goals; all of them, or only those that need it every tick. */
    public void tickRunningGoals(boolean all) {
        for (Entry entry : new ArrayList<>(this.goals)) {
            if (entry.running && (all || entry.goal.m_183429_())) {
                entry.goal.m_8037_();
            }
        }
    }
}
