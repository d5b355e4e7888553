// Stand-in for Epic Fight's EpicFightAttributes (not served here): Epic Fight's entity attributes.
package yesman.epicfight.world.entity.ai.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "epicfight");
    public static final RegistryObject<Attribute> IMPACT = register("impact", 0.5D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> ARMOR_NEGATION = register("armor_negation", 0.0D, 0.0D, 100.0D);
    public static final RegistryObject<Attribute> MAX_STRIKES = register("max_strikes", 1.0D, 1.0D, 1024.0D);
    public static final RegistryObject<Attribute> STUN_ARMOR = register("stun_armor", 0.0D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> MAX_STAMINA = register("staminar", 15.0D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> STAMINA_REGEN = register("stamina_regen", 1.0D, 0.0D, 30.0D);

    private static RegistryObject<Attribute> register(String name, double defaultValue, double min, double max) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.name.epicfight." + name, defaultValue, min, max));
    }
}
