// Stand-in for Epic Fight Nightfall's EFNItem (not served here): the Nightfall weapons the project equips, each
// given its Epic Fight weapon capability when it is created (registered).
package com.hm.efn.registries;

import com.hm.efn.gameasset.EFNWeaponCategories;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class EFNItem {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "efn");
    public static final RegistryObject<Item> RUINSGREATSWORD = weapon("ruinsgreatsword", WeaponCategories.GREATSWORD, Styles.TWO_HAND);
    public static final RegistryObject<Item> CO_TACHI = weapon("co_tachi", WeaponCategories.TACHI, Styles.TWO_HAND);
    /** A dual sword: both blades in the main hand, so its style is two-handed. */
    public static final RegistryObject<Item> AETHERIAL_DUSK_DUALSWORD = weapon("aetherial_dusk_dualsword", WeaponCategories.SWORD, Styles.TWO_HAND);
    public static final RegistryObject<Item> SWORD_OF_PIONEER = weapon("sword_of_pioneer", WeaponCategories.UCHIGATANA, Styles.ONE_HAND);
    public static final RegistryObject<Item> YAMATO_DMC_IN_SHEATH = weapon("yamato_dmc_in_sheath", EFNWeaponCategories.EFN_YAMATO, Styles.TWO_HAND);

    private static RegistryObject<Item> weapon(String name, WeaponCategory category, Style style) {
        return ITEMS.register(name, () -> CapabilityItem.register(new Item(new Item.Properties()), category, style));
    }
}
