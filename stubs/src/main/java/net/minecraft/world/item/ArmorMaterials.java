// Stand-in for Minecraft's ArmorMaterials (not served here): the vanilla armour material in use.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    IRON(2, 5, 6, 2, 0.0F);

    private final int boots, leggings, chestplate, helmet;
    private final float toughness;

    ArmorMaterials(int boots, int leggings, int chestplate, int helmet, float toughness) {
        this.boots = boots;
        this.leggings = leggings;
        this.chestplate = chestplate;
        this.helmet = helmet;
        this.toughness = toughness;
    }

    public int m_7366_(ArmorItem.Type type) {
        return switch (type) { case BOOTS -> boots; case LEGGINGS -> leggings; case CHESTPLATE -> chestplate; case HELMET -> helmet; };
    }

    public float m_6651_() { return toughness; }
}
