/*
 * Checks what happens when Iron's Spells' keeper and fire boss are spawned into a server level.
 * Neither joins, and each is replaced at its own block by this mod's Citadel Keeper or by a Golden
 * Executor that is already fighting.
 */
package com.garlania.tcr_bosses.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.custom.nether.citadel_keeper.CitadelKeeperEntity;
import com.garlania.tcr_bosses.entity.custom.nether.golden_executor.GoldenExecutorEntity;

import io.redspace.ironsspellbooks.registries.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class BossReplacementTest {

    @Test
    void ironsSpellsKeeperAndFireBossAreReplacedOnJoiningALevel() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
        ServerLevel level = new ServerLevel();
        // The player is added first, so it is entity 0. The two replacements follow at 1 and 2 in
        // spawn order, which is why the level holds exactly three entities.
        TestHost.player(level, 0, 64, 0);
        assertNull(TestHost.spawn(EntityRegistry.KEEPER.get(), level, 10, 64, 0), "the keeper never joins");
        assertNull(TestHost.spawn(EntityRegistry.FIRE_BOSS.get(), level, 20, 64, 0), "the fire boss never joins");

        assertEquals(3, level.getEntities().size());
        Entity keeper = level.getEntities().get(1);
        Entity executor = level.getEntities().get(2);
        assertTrue(keeper instanceof CitadelKeeperEntity);
        assertEquals(new BlockPos(10, 64, 0), keeper.m_20183_(), "on the block above the one the keeper stood on");
        // The executor must be in its fighting state from the moment it joins, not merely be of
        // the right type.
        assertTrue(executor instanceof GoldenExecutorEntity golden && golden.isInFighting());
        assertEquals(new BlockPos(20, 64, 0), executor.m_20183_());
    }
}
