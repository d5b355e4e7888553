// Stand-in for Minecraft's Items (not served here): the vanilla items in use, each registered under its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    // AIR: the item of an empty stack
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    // TRIDENT
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties()));

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
