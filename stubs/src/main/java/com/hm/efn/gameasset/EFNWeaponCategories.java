// Stand-in for Epic Fight Nightfall's EFNWeaponCategories (not served here): Nightfall's weapon categories.
package com.hm.efn.gameasset;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum EFNWeaponCategories implements WeaponCategory {
    EFN_YAMATO
}
