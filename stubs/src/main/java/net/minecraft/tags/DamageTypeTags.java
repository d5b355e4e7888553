// Stand-in for Minecraft's DamageTypeTags (not served here): the damage type tags in use. Which damage
// types carry them is decided in DamageTypes.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    // BYPASSES_INVULNERABILITY
    public static final TagKey<DamageType> f_268738_ = create("bypasses_invulnerability");
    // IS_FIRE
    public static final TagKey<DamageType> f_268745_ = create("is_fire");
    // IS_FALL
    public static final TagKey<DamageType> f_268549_ = create("is_fall");

    private static TagKey<DamageType> create(String name) {
        return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name));
    }
}
