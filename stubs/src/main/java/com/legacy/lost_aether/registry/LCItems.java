// Stand-in for Lost Aether Content's item registry: only the Shield of Emile the mod names.
package com.legacy.lost_aether.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lost_aether");

    public static final Item shield_of_emile = new ShieldItem(new Item.Properties().m_41503_(500));

    static {
        ITEMS.register("shield_of_emile", () -> shield_of_emile);
    }
}
