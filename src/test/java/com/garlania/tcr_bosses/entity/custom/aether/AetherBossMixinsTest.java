package com.garlania.tcr_bosses.entity.custom.aether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aetherteam.aether.entity.AetherEntityTypes;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.custom.aether.gilded_hunter.GildedHunterEntity;
import com.garlania.tcr_bosses.entity.custom.aether.valkyrie.ValkyrieQueenEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.Test;

/** The Sun Spirit and the Valkyrie Queen give way to the gilded hunter and the valkyrie on their tick (mixins), only with tcrcore. */
class AetherBossMixinsTest {

    @Test
    void aetherBossesReplacedOnlyWhereTcrcoreIsLoaded() {
        // false loads without tcrcore, so neither boss may be replaced.
        TestHost.load(Dist.DEDICATED_SERVER, false);
        assertFalse(replaced(AetherEntityTypes.SUN_SPIRIT.get(), GildedHunterEntity.class));
        assertFalse(replaced(AetherEntityTypes.VALKYRIE_QUEEN.get(), ValkyrieQueenEntity.class));

        // The game started again, now with tcrcore: common setup reads the mod list anew.
        TestHost.load(Dist.DEDICATED_SERVER, true);
        StandInLoader.runCommonSetup();
        assertTrue(replaced(AetherEntityTypes.SUN_SPIRIT.get(), GildedHunterEntity.class));
        assertTrue(replaced(AetherEntityTypes.VALKYRIE_QUEEN.get(), ValkyrieQueenEntity.class));
    }

    /** Spawns the boss and ticks once: true when its replacement joined the level (and the boss left it). */
    private static boolean replaced(EntityType<?> boss, Class<? extends Entity> replacement) {
        // Each check gets its own level, so a replacement from one boss never counts for the next.
        ServerLevel level = new ServerLevel();
        Entity original = TestHost.spawn(boss, level, 0, 64, 0);
        TestHost.tick(level, 1);
        boolean added = level.getEntities().stream().anyMatch(replacement::isInstance);
        // Joining and removal must match. A replacement without removal, or removal without one,
        // fails here.
        assertEquals(added, original.m_213877_());
        return added;
    }
}
