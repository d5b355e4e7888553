// Stand-in for Iron's Spells' client FogManager: fog events per entity UUID.
package io.redspace.ironsspellbooks.api.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;

public class FogManager {
    private static final Map<UUID, Object> EVENTS = new HashMap<>();

    /** Host-only: starts a fog event for the entity. */
    public static void createEvent(Entity entity, Object fogEvent) {
        EVENTS.put(entity.m_20148_(), fogEvent);
    }

    public static void stopEvent(UUID uuid) {
        EVENTS.remove(uuid);
    }

    /** Host-only. */
    public static boolean hasEvent(UUID uuid) {
        return EVENTS.containsKey(uuid);
    }
}
