// Stand-in for Minecraft's DamageType (not served here): only the type of damage type keys and tags here;
// a damage type is named by its ResourceKey (see DamageTypes).
package net.minecraft.world.damagesource;

/**
 * Holds nothing, unlike Minecraft's record.
 */
public class DamageType {
}
