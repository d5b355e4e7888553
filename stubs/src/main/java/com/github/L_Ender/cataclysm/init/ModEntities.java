// Stand-in for Cataclysm's entity type registry: the wave, lightning storm and lightning spear.
package com.github.L_Ender.cataclysm.init;

import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Defers registration of three MISC-category entity types under cataclysm, each built from its
 * entity class constructor with a fixed size and an id.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cataclysm");

    public static final RegistryObject<EntityType<Wave_Entity>> WAVE = ENTITY_TYPE.register("wave", () ->
            EntityType.Builder.<Wave_Entity>m_20704_(Wave_Entity::new, MobCategory.MISC).m_20699_(1.0F, 1.5F).m_20712_("cataclysm:wave"));
    public static final RegistryObject<EntityType<Lightning_Storm_Entity>> LIGHTNING_STORM = ENTITY_TYPE.register("lightning_storm", () ->
            EntityType.Builder.<Lightning_Storm_Entity>m_20704_(Lightning_Storm_Entity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("cataclysm:lightning_storm"));
    public static final RegistryObject<EntityType<Lightning_Spear_Entity>> LIGHTNING_SPEAR = ENTITY_TYPE.register("lightning_spear", () ->
            EntityType.Builder.<Lightning_Spear_Entity>m_20704_(Lightning_Spear_Entity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("cataclysm:lightning_spear"));
}
