// Stand-in for Minecraft's MobCategory (not served here).
package net.minecraft.world.entity;

/**
 * Minecraft's enum has more values.
 */
public enum MobCategory {
    MONSTER, CREATURE, MISC
}
