// Stand-in for Minecraft's Attribute (not served here): an attribute kind with its default value.
// Its id is the one it is registered under in ForgeRegistries.ATTRIBUTES.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    // getDefaultValue
    public double m_22082_() { return defaultValue; }

    // sanitizeValue: the plain attribute keeps any value
    public double m_6740_(double value) { return value; }

    @Override
    public String toString() { return descriptionId; }
}
