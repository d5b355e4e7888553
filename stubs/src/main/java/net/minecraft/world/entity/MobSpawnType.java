// Stand-in for Minecraft's MobSpawnType (not served here).
package net.minecraft.world.entity;

/**
 * Minecraft's enum has more values.
 */
public enum MobSpawnType {
    MOB_SUMMONED
}
