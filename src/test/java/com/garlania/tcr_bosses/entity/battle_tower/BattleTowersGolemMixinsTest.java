/*
 * Loads the dedicated server side once and checks Battle Towers golems with the mod's mixins in
 * place. It covers the Combat Evolution boss bar shown in place of the golem's own, targeting
 * range, goals, saved data, experience, the replaced tick, and resets when the golem strays, falls
 * or loses its player. It also checks the ocean golem's movement and held-item rendering. Each
 * test builds its own server level. The helpers find the added bar by reflection and spawn an
 * awake land golem anchored at the origin with a target.
 */
package com.garlania.tcr_bosses.entity.battle_tower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import com.brass_amber.ba_bt.client.renderer.golem.AbstractGolemRenderer;
import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.mixins.BTAbstractGolemAccessor;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.bossbar.CEBossEvent;
import net.shelmarow.combat_evolution.bossbar.ClientBossData;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Battle Towers' golems as the mod's mixins change them. */
class BattleTowersGolemMixinsTest {

    @BeforeAll
    static void load() {
        TestHost.load(Dist.DEDICATED_SERVER, true);
    }

    @Test
    void combatEvolutionBarRangeGoalsSaveAndExperience() throws Exception {
        ServerLevel level = new ServerLevel();
        // The player stands 3 blocks from the spawn point, near enough to be added to each golem's
        // bar.
        ServerPlayer player = TestHost.player(level, 3, 64, 0);
        List<EntityType<? extends AbstractGolem>> types = List.of(BTEntityType.LAND_GOLEM.get(), BTEntityType.OCEAN_GOLEM.get(),
                BTEntityType.NETHER_GOLEM.get(), BTEntityType.CORE_GOLEM.get(), BTEntityType.SKY_GOLEM.get(), BTEntityType.END_GOLEM.get());
        AbstractGolem previous = null;
        for (EntityType<? extends AbstractGolem> type : types) {
            AbstractGolem golem = TestHost.spawn(type, level, 0, 64, 0);
            // The player sees the Combat Evolution bar, with the golem's display type, shown while awake; the golem's own bar stays empty and hidden.
            CEBossEvent bar = ceBar(golem);
            ServerBossEvent own = ((BTAbstractGolemAccessor) golem).getBossEvent();
            // The display type is the registry path of the golem's type, for example land_golem.
            assertEquals(ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_(), bar.getDisplayType());
            assertTrue(bar.m_8324_().contains(player) && own.m_8324_().isEmpty());
            golem.setGolemState(AbstractGolem.AWAKE);
            assertTrue(bar.m_8323_() && !own.m_8323_());
            golem.setGolemState(AbstractGolem.DORMANT);
            assertFalse(bar.m_8323_() || own.m_8323_());
            // m_7307_ must be false between each golem and the one spawned before it; for the
            // first golem there is none, so the check is skipped.
            assertFalse(previous != null && golem.m_7307_(previous));
            previous = golem;
            // Targeting range is exactly twice the allowed tower range.
            assertEquals(golem.getAllowedTowerRange() * 2, golem.getTargetingRange());
            assertTrue(golem.f_21346_.getGoals().stream().anyMatch(HurtByTargetGoal.class::isInstance));
            CompoundTag tag = new CompoundTag();
            // The golem is saved to a tag, which must include ExplosionPower and SpawnPos but not
            // GolemType.
            golem.m_7380_(tag);
            assertTrue(tag.m_128441_("ExplosionPower") && tag.m_128441_("SpawnPos"));
            assertFalse(tag.m_128441_("GolemType"));
        }
        // Experience rewards: 2500 for the end golem and 2048 for the nether golem.
        assertEquals(2500, TestHost.spawn(BTEntityType.END_GOLEM.get(), level, 0, 64, 0).getExperienceReward());
        assertEquals(2048, TestHost.spawn(BTEntityType.NETHER_GOLEM.get(), level, 0, 64, 0).getExperienceReward());
        // Removing the player must also drop them from the last golem's bar.
        level.removeEntity(player);
        assertTrue(ceBar(previous).m_8324_().isEmpty());
    }

    @Test
    void tickReplaced() throws Exception {
        ServerLevel level = new ServerLevel();
        AbstractGolem golem = awakeGolem(level, TestHost.player(level, 3, 64, 0));
        // Fills x 0, z 0 from y 64 to 67, the column the golem stands in, so a tick that broke
        // blocks would leave y 64 empty.
        for (int y = 64; y < 68; y++) {
            level.m_46597_(new BlockPos(0, y, 0), Blocks.f_50069_.m_49966_());
        }
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(golem, LivingEntityPatch.class);
        // Half health and 3 stamina give values below full that the tick must copy onto the bar.
        golem.m_21153_(golem.m_21233_() / 2);
        CEPatchUtils.setStamina(patch, 3.0F);
        TestHost.tick(level, 2);
        CEBossEvent bar = ceBar(golem);
        // Bar progress must equal current over max health, here 0.5, within 0.01.
        assertEquals(golem.m_21223_() / golem.m_21233_(), bar.m_142717_(), 0.01F);
        // Stamina progress is stored per bar id and must match the patch's stamina percent.
        assertEquals(CEPatchUtils.getStaminaPercent(patch), ClientBossData.getStaminaProgress(bar.m_18860_()), 0.01F);
        assertTrue(ClientBossData.getStaminaProgress(bar.m_18860_()) < 1.0F);
        // The golem's own tick would break the blocks it stands in.
        assertFalse(level.m_46859_(new BlockPos(0, 64, 0)));

        // This golem is built on a client level and never spawned; ticking it twice directly must
        // leave clientTickCount at 0.
        AbstractGolem clientGolem = new LandGolem(BTEntityType.LAND_GOLEM.get(), new Level(true));
        clientGolem.m_8119_();
        clientGolem.m_8119_();
        assertEquals(0, clientGolem.clientTickCount);
    }

    @Test
    void resetWhenOutOfRangeFallenOrWithoutPlayers() {
        // Out of range: sent home with a lightning strike, and still awake.
        ServerLevel level = new ServerLevel();
        AbstractGolem golem = awakeGolem(level, TestHost.player(level, 3, 64, 0));
        // Moves the golem 30 blocks along x from its spawn, outside its allowed range.
        golem.m_6034_(30, 64, 0);
        TestHost.tick(level, 1);
        // Back at x 0, within one block.
        assertEquals(0.0, golem.m_20185_(), 1.0);
        assertTrue(golem.isAwake() && hasLightning(level));

        // Fallen more than 10 blocks right below its spawn: sent home too, so the reset and its lightning happen once.
        level = new ServerLevel();
        golem = awakeGolem(level, TestHost.player(level, 3, 64, 0));
        // 12 blocks below spawn, which is more than the 10 that trigger a reset.
        golem.m_6034_(0, 52, 0);
        TestHost.tick(level, 2);
        assertEquals(64.0, golem.m_20186_(), 1.0);
        // Two ticks give a second reset the chance to fire, so a count of one lightning bolt rules
        // it out.
        assertEquals(1, level.getEntities().stream().filter(LightningBolt.class::isInstance).count());

        // No player within targeting range: target dropped and asleep, without the full heal of the golem's own reset.
        level = new ServerLevel();
        ServerPlayer player = TestHost.player(level, 3, 64, 0);
        golem = awakeGolem(level, player);
        // Health at 100, below max, so a full heal would show in the check below.
        golem.m_21153_(100.0F);
        // The player is moved 60 blocks away, beyond the golem's targeting range.
        player.m_6034_(60, 64, 0);
        TestHost.tick(level, 1);
        assertNull(golem.m_5448_());
        assertTrue(golem.isDormant() && golem.m_21223_() < golem.m_21233_());
    }

    @Test
    void oceanGolemWalksAndCallsNoDrowned() {
        ServerLevel level = new ServerLevel();
        OceanGolem golem = TestHost.spawn(BTEntityType.OCEAN_GOLEM.get(), level, 0, 64, 0);
        assertTrue(golem.m_21573_() instanceof GroundPathNavigation);
        // The exact class MoveControl, not a subclass, together with ground navigation above.
        assertSame(MoveControl.class, golem.m_21566_().getClass());
        // Calls spawnDrowned directly; the level must still hold no Drowned.
        golem.spawnDrowned(level);
        assertTrue(level.getEntities().stream().noneMatch(Drowned.class::isInstance));
    }

    @Test
    void golemRendererDrawsHeldItems() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        AbstractGolemRenderer<LandGolem, HumanoidModel<LandGolem>> renderer =
                new AbstractGolemRenderer<>(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), "land_golem");
        assertTrue(renderer.getLayers().stream().anyMatch(ItemInHandLayer.class::isInstance));
    }

    /** The Combat Evolution bar the mixin adds to the golem. */
    private static CEBossEvent ceBar(AbstractGolem golem) throws ReflectiveOperationException {
        // Matches by field type rather than name and takes the first CEBossEvent field declared on
        // AbstractGolem; orElseThrow fails if there is none.
        Field field = Arrays.stream(AbstractGolem.class.getDeclaredFields()).filter(f -> f.getType() == CEBossEvent.class).findFirst().orElseThrow();
        field.setAccessible(true);
        return (CEBossEvent) field.get(golem);
    }

    private static AbstractGolem awakeGolem(ServerLevel level, ServerPlayer target) {
        AbstractGolem golem = TestHost.spawn(BTEntityType.LAND_GOLEM.get(), level, 0, 64, 0);
        // Home is set to the spawn point, so the reset checks measure distance and fall from the
        // origin.
        golem.setSpawnPos(golem.m_20183_(), 0.0F);
        golem.setGolemState(AbstractGolem.AWAKE);
        golem.m_6710_(target);
        return golem;
    }

    private static boolean hasLightning(Level level) {
        return level.getEntities().stream().anyMatch(LightningBolt.class::isInstance);
    }
}
