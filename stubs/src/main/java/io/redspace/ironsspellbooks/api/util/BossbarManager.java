// Stand-in for Iron's Spells' client BossbarManager: the entity UUIDs whose boss bars are tracked.
package io.redspace.ironsspellbooks.api.util;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BossbarManager {
    private static final Set<UUID> TRACKED = new HashSet<>();

    public static void stopTracking(UUID uuid) {
        TRACKED.remove(uuid);
    }
}
