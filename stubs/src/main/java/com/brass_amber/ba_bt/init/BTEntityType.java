// Stand-in for Battle Towers' entity type registry: the six golems.
package com.brass_amber.ba_bt.init;

import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTEntityType {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ba_bt");

    public static final RegistryObject<EntityType<LandGolem>> LAND_GOLEM = golem("land_golem", LandGolem::new);
    public static final RegistryObject<EntityType<OceanGolem>> OCEAN_GOLEM = golem("ocean_golem", OceanGolem::new);
    public static final RegistryObject<EntityType<NetherGolem>> NETHER_GOLEM = golem("nether_golem", NetherGolem::new);
    public static final RegistryObject<EntityType<CoreGolem>> CORE_GOLEM = golem("core_golem", CoreGolem::new);
    public static final RegistryObject<EntityType<SkyGolem>> SKY_GOLEM = golem("sky_golem", SkyGolem::new);
    public static final RegistryObject<EntityType<EndGolem>> END_GOLEM = golem("end_golem", EndGolem::new);

    private static <T extends Entity> RegistryObject<EntityType<T>> golem(String name, EntityType.EntityFactory<T> factory) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(1.2F, 3.6F).m_20712_("ba_bt:" + name));
    }
}
