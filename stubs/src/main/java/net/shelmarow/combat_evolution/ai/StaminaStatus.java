// Stand-in for Combat Evolution's StaminaStatus (not served here): a patch's stamina state.
package net.shelmarow.combat_evolution.ai;

public enum StaminaStatus {
    COMMON, BREAK
}
