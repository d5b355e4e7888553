// Stand-in for Combat Evolution's BossData (not served here): what the client knows of one boss bar.
package net.shelmarow.combat_evolution.bossbar;

import net.shelmarow.combat_evolution.ai.StaminaStatus;

public class BossData {
    public String displayType = "default";
    public StaminaStatus staminaStatus = StaminaStatus.COMMON;
    /** Stamina as a share of max stamina, 0..1. */
    public float stamina = 1.0F;
}
