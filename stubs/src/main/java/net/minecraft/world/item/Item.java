// Stand-in for Minecraft's Item (not served here): an item kind. Its id is the one it is registered
// under in ForgeRegistries.ITEMS.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public Item(Properties properties) {
    }

    // asItem
    public Item m_5456_() { return this; }

    // getDefaultInstance
    public ItemStack m_7968_() { return new ItemStack(this); }

    // getDefaultAttributeModifiers(slot): none for a plain item
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    // Stack size and durability play no part here (stacks are never merged or worn out).
    public static class Properties {
        // durability
        public Properties m_41503_(int durability) { return this; }
    }
}
