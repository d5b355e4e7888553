// Stand-in for Minecraft's Attributes (not served here): the vanilla attributes in use, each registered
// under its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    // MAX_HEALTH
    public static final Attribute f_22276_ = register("generic.max_health", 20.0, 1.0, 1024.0);
    // FOLLOW_RANGE
    public static final Attribute f_22277_ = register("generic.follow_range", 32.0, 0.0, 2048.0);
    // KNOCKBACK_RESISTANCE
    public static final Attribute f_22278_ = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    // MOVEMENT_SPEED
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    // ATTACK_DAMAGE
    public static final Attribute f_22281_ = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    // ATTACK_KNOCKBACK
    public static final Attribute f_22282_ = register("generic.attack_knockback", 0.0, 0.0, 5.0);
    // ATTACK_SPEED
    public static final Attribute f_22283_ = register("generic.attack_speed", 4.0, 0.0, 1024.0);
    // ARMOR
    public static final Attribute f_22284_ = register("generic.armor", 0.0, 0.0, 30.0);
    // ARMOR_TOUGHNESS
    public static final Attribute f_22285_ = register("generic.armor_toughness", 0.0, 0.0, 20.0);

    /**
     * Each attribute keeps the vanilla id, default and range, but none is marked syncable here,
     * while vanilla marks several, such as max health and movement speed.
     */
    private static Attribute register(String id, double defaultValue, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.name." + id, defaultValue, min, max);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
        return attribute;
    }
}
