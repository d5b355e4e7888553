/*
 * Keeps per-UUID damage records stamped with game time and reports each attacker's hate as the sum
 * of damage dealt within the last 1200 ticks. Adding and reading both prune stale entries first,
 * at most once per game tick.
 */
package com.garlania.tcr_bosses.entity.goal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.LongSupplier;

public class MobHateTracker {

    /**
     * 20 × 60 = 1200 ticks, one minute at 20 ticks per second.
     */
    private static final long HATE_MEMORY_TICKS = 20L * 60L;

    private final Map<UUID, List<DamageEntry>> damageHistory = new HashMap<>();
    private final LongSupplier gameTime;
    private long lastCleanupTick = Long.MIN_VALUE;

    public MobHateTracker(LongSupplier gameTime) {
        this.gameTime = gameTime;
    }

    public void addHateData(UUID playerId, float damage) {
        // NaN, infinite, zero and negative amounts leave no record.
        if (!Float.isFinite(damage) || damage <= 0) {
            return;
        }
        updateHateData();
        damageHistory.computeIfAbsent(playerId, uuid -> new ArrayList<>())
                .add(new DamageEntry(damage, gameTime.getAsLong()));
    }

    private void updateHateData() {
        long currentTick = gameTime.getAsLong();
        if (currentTick == lastCleanupTick) {
            return;
        }
        lastCleanupTick = currentTick;

        damageHistory.entrySet().removeIf(entry -> {
            // An entry exactly 1200 ticks old survives: damage at tick 1000 still counts at tick
            // 2200 and is gone at 2201. UUIDs left with no entries are removed from the map.
            entry.getValue().removeIf(damage -> currentTick - damage.tick() > HATE_MEMORY_TICKS);
            return entry.getValue().isEmpty();
        });
    }

    public double getTotalHate(UUID player) {
        updateHateData();
        List<DamageEntry> damageTimestamps = damageHistory.get(player);
        double totalDamage = 0;
        if (damageTimestamps != null) {
            for (DamageEntry damage : damageTimestamps) {
                totalDamage += damage.amount();
            }
        }
        return totalDamage;
    }

    private record DamageEntry(float amount, long tick) {
    }
}
