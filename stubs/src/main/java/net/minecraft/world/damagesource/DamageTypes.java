// Stand-in for Minecraft's DamageTypes (not served here): the damage type keys in use, and (host) which
// damage type tags each carries.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

import java.util.Map;
import java.util.Set;

public class DamageTypes {
    // IN_WALL
    public static final ResourceKey<DamageType> f_268515_ = create("in_wall");
    // Host-only keys for the sources the stand-ins and tests make.
    public static final ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    public static final ResourceKey<DamageType> ARROW = create("arrow");
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = create("lightning_bolt");
    public static final ResourceKey<DamageType> IN_FIRE = create("in_fire");
    public static final ResourceKey<DamageType> FALL = create("fall");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("fell_out_of_world");
    public static final ResourceKey<DamageType> MAGIC = create("magic");

    // The vanilla tags of the types above that anything reads; the other types carry none of them.
    private static final Map<ResourceKey<DamageType>, Set<TagKey<DamageType>>> TAGS = Map.of(
            IN_FIRE, Set.of(DamageTypeTags.f_268745_),
            FALL, Set.of(DamageTypeTags.f_268549_),
            FELL_OUT_OF_WORLD, Set.of(DamageTypeTags.f_268738_));

    // Host: the tags a damage type carries.
    static Set<TagKey<DamageType>> tagsOf(ResourceKey<DamageType> type) {
        // Other types carry no tags here, though in Minecraft arrow, for one, is in is_projectile.
        return TAGS.getOrDefault(type, Set.of());
    }

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
