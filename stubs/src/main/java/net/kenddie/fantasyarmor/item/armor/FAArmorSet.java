// Stand-in for Fantasy Armor's FAArmorSet: the armour sets the mod names.
package net.kenddie.fantasyarmor.item.armor;

public enum FAArmorSet {
    DARK_LORD, DRAGONSLAYER, EVENING_GHOST, FLESH_OF_THE_FEASTER, GILDED_HUNT,
    GOLDEN_EXECUTION, HERO, OLD_KNIGHT, RONIN, TWINNED
}
