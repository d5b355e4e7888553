// Stand-in for Iron's Spells' client FogManager: fog events per entity UUID.
package io.redspace.ironsspellbooks.api.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FogManager {
    private static final Map<UUID, Object> EVENTS = new HashMap<>();

    public static void stopEvent(UUID uuid) {
        EVENTS.remove(uuid);
    }
}
