// Stand-in for the Aether's entity type registry: the Sun Spirit and the Valkyrie Queen.
package com.aetherteam.aether.entity;

import com.aetherteam.aether.entity.monster.dungeon.boss.SunSpirit;
import com.aetherteam.aether.entity.monster.dungeon.boss.ValkyrieQueen;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AetherEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "aether");

    public static final RegistryObject<EntityType<SunSpirit>> SUN_SPIRIT = ENTITY_TYPES.register("sun_spirit", () ->
            EntityType.Builder.<SunSpirit>m_20704_(SunSpirit::new, MobCategory.MONSTER).m_20699_(2.5F, 2.5F).m_20712_("aether:sun_spirit"));
    public static final RegistryObject<EntityType<ValkyrieQueen>> VALKYRIE_QUEEN = ENTITY_TYPES.register("valkyrie_queen", () ->
            EntityType.Builder.<ValkyrieQueen>m_20704_(ValkyrieQueen::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("aether:valkyrie_queen"));
}
