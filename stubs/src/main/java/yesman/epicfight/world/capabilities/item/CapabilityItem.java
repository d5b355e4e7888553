// Stand-in for Epic Fight's CapabilityItem (not served here): an item's weapon category and style. Items get theirs
// from a plain item -> capability lookup that other stand-ins register into (host-only register); the vanilla
// trident is a common-style trident; every other item is NOT_WEAPON.
package yesman.epicfight.world.capabilities.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem(WeaponCategories.NOT_WEAPON, Styles.COMMON);
    private static final Map<Item, CapabilityItem> BY_ITEM = new HashMap<>();
    private static boolean vanillaRegistered;

    protected final WeaponCategory weaponCategory;
    protected final Style style;

    public CapabilityItem(WeaponCategory weaponCategory, Style style) {
        this.weaponCategory = weaponCategory;
        this.style = style;
    }

    /** Host-only: gives an item its weapon capability; returns the item. */
    public static <I extends Item> I register(I item, WeaponCategory category, Style style) {
        BY_ITEM.put(item, new CapabilityItem(category, style));
        return item;
    }

    /** The capability of the stack's item (EMPTY for items without one). */
    public static CapabilityItem get(ItemStack stack) {
        if (!vanillaRegistered) {
            vanillaRegistered = true;
            register(Items.f_42713_, WeaponCategories.TRIDENT, Styles.COMMON);
        }
        return BY_ITEM.getOrDefault(stack.m_41720_(), EMPTY);
    }

    public WeaponCategory getWeaponCategory() {
        return this.weaponCategory;
    }

    public Style getStyle(LivingEntityPatch<?> entitypatch) {
        return this.style;
    }

    @Override
    public String toString() {
        return "CapabilityItem[" + this.weaponCategory + ", " + this.style + "]";
    }

    public enum WeaponCategories implements WeaponCategory {
        NOT_WEAPON, GREATSWORD, SWORD, UCHIGATANA, TACHI, TRIDENT
    }

    public enum Styles implements Style {
        COMMON, ONE_HAND, TWO_HAND
    }
}
