// Stand-in for Iron's Spells' client BossbarManager: the entity UUIDs whose boss bars are tracked.
package io.redspace.ironsspellbooks.api.util;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BossbarManager {
    private static final Set<UUID> TRACKED = new HashSet<>();

    /** Host-only: starts tracking an entity's bar. */
    public static void startTracking(UUID uuid) {
        TRACKED.add(uuid);
    }

    public static void stopTracking(UUID uuid) {
        TRACKED.remove(uuid);
    }

    /** Host-only. */
    public static boolean isTracking(UUID uuid) {
        return TRACKED.contains(uuid);
    }
}
