// Stand-in for Minecraft's ArmorMaterial (not served here): what an armour piece is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
    // getDefenseForType
    int m_7366_(ArmorItem.Type type);

    // getToughness
    float m_6651_();
}
