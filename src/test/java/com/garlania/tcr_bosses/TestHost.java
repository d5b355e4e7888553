package com.garlania.tcr_bosses;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;

/**
 * Loads the mod as the stand-in host does (once per JVM: surefire forks one JVM per test class) and
 * builds levels, players and entities for the tests.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Loads the stand-in mods and the mod, with tcrcore among the loaded mods or not. */
    public static void load(Dist dist, boolean tcrcore) {
        // Works on a copy, so the shared STAND_IN_MODS list is never changed; this mod is added
        // last.
        List<Class<?>> mods = new ArrayList<>(StandInLoader.STAND_IN_MODS);
        mods.add(TCRBossesMod.class);
        StandInLoader.load(dist, tcrcore ? Set.of("tcrcore") : Set.of(), Path.of("target", "test-run"), mods.toArray(Class<?>[]::new));
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_6034_(x, y, z);
        level.addPlayer(player);
        return player;
    }

    /**
     * May return null, which is why callers assert the result is not null.
     */
    public static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, int x, int y, int z) {
        return type.m_262496_(level, new BlockPos(x, y, z), MobSpawnType.MOB_SUMMONED);
    }

    /** An entity of the type added to a client level at (x, y, z), as the server's spawn packet does. */
    public static <T extends Entity> T spawnOnClient(EntityType<T> type, Level level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static void tick(Level level, int ticks) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
