// Stand-in for Minecraft's ItemStack (not served here): an item, a count and the attribute modifiers
// added to this stack. Once a stack has its own modifiers they replace the item's defaults, as in Minecraft.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.List;

public class ItemStack {
    // EMPTY
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private final List<SlotModifier> modifiers = new ArrayList<>();

    private record SlotModifier(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    // isEmpty
    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    // getItem: air for an empty stack
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    // copy
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.modifiers.addAll(modifiers);
        return copy;
    }

    // addAttributeModifier(attribute, modifier, slot)
    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        modifiers.add(new SlotModifier(attribute, modifier, slot));
    }

    // getAttributeModifiers(slot): this stack's own for that slot, or the item's defaults when it has none
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        if (modifiers.isEmpty()) return m_41720_().m_7167_(slot);
        Multimap<Attribute, AttributeModifier> result = ArrayListMultimap.create();
        for (SlotModifier m : modifiers) {
            if (m.slot() == slot) result.put(m.attribute(), m.modifier());
        }
        return result;
    }

    @Override
    public String toString() { return (m_41619_() ? 0 : count) + " " + m_41720_(); }
}
