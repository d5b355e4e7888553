/*
 * Boots the mod on a dedicated server with tcrcore loaded and checks in one pass that entity
 * types, the shield effect, the common config both in memory and on disk, the maledictus armature
 * and tcrcore detection are all in place.
 */
package com.garlania.tcr_bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.garlania.tcr_bosses.config.TCRBossesConfig;
import com.garlania.tcr_bosses.effect.TCRBossEffects;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import yesman.epicfight.gameasset.Armatures;

class LoadModTest {

    @Test
    void loadingRegistersTypesEffectConfigAndArmatures() throws Exception {
        TestHost.load(Dist.DEDICATED_SERVER, true);

        // Counts the registered entity types whose key's m_135827_ equals the mod id, so other
        // mods' types are left out.
        long types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(TCRBossesMod.MOD_ID)).count();
        // The exact count the mod must register; adding or removing a type means changing this
        // number.
        assertEquals(14, types);
        assertEquals(TCRBossEffects.SHIELD.get(), ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("tcr_bosses", "shield")));
        assertTrue(TCRBossesConfig.ENABLE_END_GOLEM_EQUIPMENT.get());
        // Reads the config file the loader wrote under the target/test-run directory that
        // TestHost.load passes, so the default has to be saved to disk, not only held in memory.
        assertTrue(Files.readString(Path.of("target", "test-run", "config", "tcr_bosses-common.toml")).contains("enableEndGolemEquipment = true"));
        assertNotNull(Armatures.getArmature(TCRBossEntities.MALEDICTUS_HUMANOID.get()));
        // True here because load was called with tcrcore in the mod set.
        assertTrue(TCRBossesMod.isTcrLoaded());
    }
}
