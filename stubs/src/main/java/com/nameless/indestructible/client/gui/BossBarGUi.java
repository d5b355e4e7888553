// Stand-in for Indestructible's boss bar GUI (not served here): the bars it draws, by boss event id.
package com.nameless.indestructible.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.nameless.indestructible.client.ClientBossInfo;

public class BossBarGUi {
    public static final Map<UUID, ClientBossInfo> BossBarEntities = new HashMap<>();
}
