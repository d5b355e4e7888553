// Stand-in for Combat Evolution's CEDamageTypeTags (not served here): its damage type tags.
package net.shelmarow.combat_evolution.damage_source;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class CEDamageTypeTags {
    public static final TagKey<DamageType> EXECUTION = TagKey.m_203882_(Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("combat_evolution", "execution"));
}
