/*
 * Checks the shared rules of the small bosses, using a GILDED_HUNTER spawned at the origin. Before
 * a fight, a countdown is shown only to nearby players and the attack is held back. A boss far
 * from its spawn block is pulled back there. Damage is accepted only in a fight and not from fire
 * or from a distant shooter. Spawn position and fight flag survive a save and load, and the boss
 * neither despawns nor drops what it holds.
 */
package com.garlania.tcr_bosses.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmallBossArenaTest {
    /**
     * A new test instance per method gives each test a fresh level and a player 3 blocks from the
     * boss.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = TestHost.player(level, 3, 64, 0);

    @BeforeAll
    static void load() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
    }

    private BaseSmallBossEntity spawn() {
        return TestHost.spawn(TCRBossEntities.GILDED_HUNTER.get(), level, 0, 64, 0);
    }

    @Test
    void theFightCountdownAnnouncesEachSecondToNearbyPlayersAndHoldsTheAttack() {
        // A second player at x = 40 checks how far the announcement reaches. That player must
        // receive nothing.
        ServerPlayer farAway = TestHost.player(level, 40, 64, 0);
        BaseSmallBossEntity boss = spawn();
        // With a 60-tick fight delay, the boss must have no target on any of those 60 ticks.
        boss.setFightDelay(60);
        for (int i = 0; i < 60; i++) {
            level.tick();
            assertNull(boss.m_5448_());
        }
        // Sixty ticks give three messages, one every 20 ticks, counting 2, 1, 0. The first is red
        // and bold, and exactly three packets carry SoundEvents.f_11666_.
        assertEquals(List.of("2", "1", "0"), player.getMessages().stream().map(Component::getString).toList());
        assertEquals(Set.of(ChatFormatting.RED, ChatFormatting.BOLD), player.getMessages().get(0).m_7383_().formats());
        assertEquals(3, player.f_8906_.getSentPackets().stream()
                .filter(packet -> packet instanceof ClientboundSoundPacket sound && sound.getSound().m_203334_() == SoundEvents.f_11666_).count());
        assertTrue(farAway.getMessages().isEmpty());
        // Twenty ticks after the delay has run out, the nearby player becomes the target.
        TestHost.tick(level, 20);
        assertSame(player, boss.m_5448_());
    }

    @Test
    void aBossThatStraysIsLeashedBackToItsSpawnPosition() {
        BaseSmallBossEntity boss = spawn();
        boss.setSpawnPos(new BlockPos(0, 64, 0));
        // At x = 20 the boss is left in place, with the m_82557_ value still above 100 after 20
        // ticks. At x = 40 it must be brought back to below 4 within 20 ticks.
        boss.m_6034_(20, 64, 0);
        TestHost.tick(level, 20);
        assertTrue(boss.m_20182_().m_82557_(new BlockPos(0, 64, 0).m_252807_()) > 100, "left alone within its 32 block field");
        boss.m_6034_(40, 64, 0);
        TestHost.tick(level, 20);
        assertTrue(boss.m_20182_().m_82557_(new BlockPos(0, 64, 0).m_252807_()) < 4, "back at the centre of its spawn block");
    }

    @Test
    void bossesOnlyTakeDamageInFightAndNotFromFireOrFarShooters() {
        BaseSmallBossEntity boss = spawn();
        // Out of a fight even a player's attack is refused. In a fight, IN_FIRE damage is still
        // refused.
        boss.setInFighting(false);
        assertFalse(boss.m_6469_(DamageSource.of(DamageTypes.PLAYER_ATTACK, player, player), 5));
        boss.setInFighting(true);
        assertFalse(boss.m_6469_(DamageSource.of(DamageTypes.IN_FIRE, null, null), 5));
        // The trident is the direct source, and the attacker it is paired with decides the
        // outcome. The shooter at x = 8 is refused and the player at x = 3 is accepted.
        ThrownTrident trident = new ThrownTrident(EntityType.f_20462_, level);
        ServerPlayer shooter = TestHost.player(level, 8, 64, 0);
        assertFalse(boss.m_6469_(DamageSource.of(DamageTypes.ARROW, trident, shooter), 5), "shot from 7.5 blocks");
        assertTrue(boss.m_6469_(DamageSource.of(DamageTypes.ARROW, trident, player), 5), "shot from 2.5 blocks");
    }

    @Test
    void bossesAreSavedAndLoadedAndNeitherDropNorDespawn() {
        BaseSmallBossEntity boss = spawn();
        boss.setSpawnPos(new BlockPos(0, 64, 0));
        boss.setInFighting(false);
        // The saved tag is loaded into a new entity of the same type, and the spawn position and
        // the false fight flag must come back unchanged.
        BaseSmallBossEntity loaded = (BaseSmallBossEntity) boss.m_6095_().create(level);
        loaded.load(boss.save(new CompoundTag()));
        assertEquals(new BlockPos(0, 64, 0), loaded.getSpawnPos());
        assertFalse(loaded.isInFighting());

        // With the player moved 300 blocks away, a Drowned is removed after one tick while the
        // boss, still out of fight, stays.
        player.m_6034_(300, 64, 0);
        Drowned drowned = TestHost.spawn(EntityType.f_20562_, level, 0, 64, 3);
        level.tick();
        assertTrue(drowned.m_213877_(), "a plain mob despawns far from players");
        assertFalse(boss.m_213877_());

        boss.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
        boss.m_21409_(EquipmentSlot.MAINHAND, 2.0F); // a sure drop, as for an item a mob picked up
        boss.setInFighting(true);
        // setInFighting(true) comes first because, as the previous test shows, damage outside a
        // fight is refused. After the kill, no ItemEntity may exist in the level.
        boss.m_6469_(DamageSource.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 1000);
        assertTrue(boss.isDead());
        assertTrue(level.getEntities().stream().noneMatch(ItemEntity.class::isInstance));
    }
}
