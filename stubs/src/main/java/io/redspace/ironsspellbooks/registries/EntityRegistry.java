// Stand-in for Iron's Spells' entity registry: the keeper and the fire boss.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.entity.mobs.keeper.KeeperEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers only the keeper and the fire boss, while the real registry holds many more of the
 * mod's entities.
 */
public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "irons_spellbooks");

    public static final RegistryObject<EntityType<KeeperEntity>> KEEPER = ENTITIES.register("citadel_keeper", () ->
            EntityType.Builder.<KeeperEntity>m_20704_(KeeperEntity::new, MobCategory.MONSTER).m_20699_(0.85F, 2.3F).m_20712_("irons_spellbooks:citadel_keeper"));
    public static final RegistryObject<EntityType<FireBossEntity>> FIRE_BOSS = ENTITIES.register("fire_boss", () ->
            EntityType.Builder.<FireBossEntity>m_20704_(FireBossEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 2.4F).m_20712_("irons_spellbooks:fire_boss"));
}
