// Stand-in for Fantasy Armor's item registry: a helmet, chestplate, leggings and boots for every set.
package net.kenddie.fantasyarmor.item;

import java.util.EnumMap;
import java.util.Map;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FAArmorItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fantasy_armor");
    public static final Map<FAArmorSet, Map<ArmorItem.Type, RegistryObject<Item>>> ARMOR_ITEMS = new EnumMap<>(FAArmorSet.class);

    static {
        for (FAArmorSet set : FAArmorSet.values()) {
            Map<ArmorItem.Type, RegistryObject<Item>> pieces = new EnumMap<>(ArmorItem.Type.class);
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                String name = set.name().toLowerCase() + "_" + type.name().toLowerCase();
                // Each piece is a plain iron-material ArmorItem with default properties, not the
                // mod's own armour item with its set's material.
                pieces.put(type, ITEMS.register(name, () -> new ArmorItem(ArmorMaterials.IRON, type, new Item.Properties())));
            }
            ARMOR_ITEMS.put(set, pieces);
        }
    }

    public static RegistryObject<Item> getArmorItem(FAArmorSet set, ArmorItem.Type type) {
        return ARMOR_ITEMS.get(set).get(type);
    }
}
