package com.garlania.tcr_bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.Set;

import com.garlania.tcr_bosses.entity.TCRBossEntities;

import io.redspace.ironsspellbooks.registries.EntityRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

/** Loading and joining where tcrcore is not loaded (its own JVM: the mod list is read once, at common setup). */
class NotTcrEnvironmentTest {

    @Test
    void playersAreWarnedAndOtherModsBossesStay() {
        // With false, tcrcore is left out of the loaded mods.
        TestHost.load(Dist.DEDICATED_SERVER, false);
        assertFalse(TCRBossesMod.isTcrLoaded());
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        List<Component> messages = player.getMessages();
        // The login gives exactly one message.
        assertEquals(List.of("info.tcrbosses.not_tcr_env"), messages.stream().map(Component::getString).toList());
        assertEquals(Set.of(ChatFormatting.RED), messages.get(0).m_7383_().formats(), "the login warning is red");

        // A small boss the player starts tracking warns again.
        TestHost.spawn(TCRBossEntities.EVENING_GHOST.get(), level, 5, 64, 0);
        // The second message comes from tracking the boss, with no new login.
        assertEquals(2, messages.size());
        assertEquals("info.tcrbosses.not_tcr_env", messages.get(1).getString());

        // Iron's Spells' bosses are not replaced here.
        assertNotNull(TestHost.spawn(EntityRegistry.KEEPER.get(), level, 10, 64, 0));
        assertNotNull(TestHost.spawn(EntityRegistry.FIRE_BOSS.get(), level, 15, 64, 0));
        // The 4 counts the player, the evening ghost and both Iron's Spells bosses, so neither
        // boss was dropped.
        assertEquals(4, level.getEntities().size());
    }
}
