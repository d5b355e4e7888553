// Stand-in for Epic Fight's WeaponCategory (not served here): a kind of weapon (other mods add their own).
package yesman.epicfight.world.capabilities.item;

public interface WeaponCategory {
}
