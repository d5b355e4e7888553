// Stand-in for Combat Evolution's ClientBossData (not served here): the client's boss bar data by bar
// id. The stand-in game runs client and server in one JVM, so CEBossEvent writes here directly.
package net.shelmarow.combat_evolution.bossbar;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClientBossData {
    private static final Map<UUID, BossData> DATA = new ConcurrentHashMap<>();

    /** The bar's data, or a default one ("default" display type) for a bar CE does not know. */
    public static BossData getBossData(UUID id) {
        BossData data = DATA.get(id);
        return data != null ? data : new BossData();
    }

    public static float getStaminaProgress(UUID id) {
        return getBossData(id).stamina;
    }

    // Host-only: CEBossEvent publishes its state while it has players, and withdraws it when it has none.
    public static void put(UUID id, BossData data) {
        DATA.put(id, data);
    }

    public static void remove(UUID id) {
        DATA.remove(id);
    }
}
