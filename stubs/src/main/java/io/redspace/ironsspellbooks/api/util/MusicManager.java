// Stand-in for Iron's Spells' client MusicManager: music events per entity UUID.
package io.redspace.ironsspellbooks.api.util;

import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossMusicHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;

public class MusicManager {
    private static final Map<UUID, FireBossMusicHandler> EVENTS = new HashMap<>();

    public static void createEvent(Entity entity, FireBossMusicHandler handler) {
        EVENTS.put(entity.m_20148_(), handler);
    }

    public static void stopEvent(UUID uuid) {
        EVENTS.remove(uuid);
    }
}
