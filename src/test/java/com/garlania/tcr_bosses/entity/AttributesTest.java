/*
 * Loads the dedicated server side and spawns every tcr_bosses entity type on a fresh server level.
 * For each one it checks max health, movement speed and Epic Fight max stamina; the three types in
 * small expect 100 health and every other type expects 1000. It then spawns each Battle Towers
 * golem, compares its max health with a fixed table, and checks two further values on the sky
 * golem.
 */
package com.garlania.tcr_bosses.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

class AttributesTest {

    @Test
    void bossesGetTheirAttributesAndGolemsTheRaisedValues() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
        ServerLevel level = new ServerLevel();
        List<EntityType<?>> bosses = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("tcr_bosses")).toList();
        // 14 types under the tcr_bosses namespace; registering another type changes this count and
        // the one RenderersTest expects.
        assertEquals(14, bosses.size());
        List<EntityType<?>> small = List.of(TCRBossEntities.CITADEL_KEEPER.get(), TCRBossEntities.GILDED_HUNTER.get(), TCRBossEntities.VALKYRIE.get());
        for (EntityType<?> type : bosses) {
            LivingEntity boss = (LivingEntity) TestHost.spawn(type, level, 0, 64, 0);
            assertEquals(small.contains(type) ? 100 : 1000, boss.m_21233_(), type + " max health");
            // Compared with a tolerance of 1.0E-6 because the attribute value is a double.
            assertEquals(0.25, boss.m_21133_(Attributes.f_22279_), 1.0E-6, type + " speed");
            assertEquals(15, boss.m_21133_(EpicFightAttributes.MAX_STAMINA.get()), type + " stamina");
        }

        Map<EntityType<? extends LivingEntity>, Float> golemHealth = Map.of(BTEntityType.LAND_GOLEM.get(), 750F,
                BTEntityType.OCEAN_GOLEM.get(), 550F, BTEntityType.NETHER_GOLEM.get(), 320F, BTEntityType.CORE_GOLEM.get(), 620F,
                BTEntityType.SKY_GOLEM.get(), 700F, BTEntityType.END_GOLEM.get(), 1000F);
        // Each golem's max health must equal its table entry; Map.of order is unspecified, but the
        // order does not matter here.
        golemHealth.forEach((type, health) -> assertEquals(health, TestHost.spawn(type, level, 0, 64, 0).m_21233_(), type + " max health"));
        LivingEntity sky = TestHost.spawn(BTEntityType.SKY_GOLEM.get(), level, 0, 64, 0);
        assertEquals(25, sky.m_21230_());
        // 120 stamina, far above the 15 every boss gets, is expected only for the sky golem.
        assertEquals(120, sky.m_21133_(EpicFightAttributes.MAX_STAMINA.get()), "an attribute Battle Towers never gave it");
    }
}
