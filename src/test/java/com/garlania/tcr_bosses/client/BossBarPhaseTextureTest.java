/*
 * Spawns bosses on a client level with tcrcore loaded, moves each through its phases by giving it
 * mob effects, and after every phase reads which bar texture Indestructible's BossBarGUi has
 * stored for the boss's client boss info. Ignis needs two effects for three phases; netherite and
 * leviathan need one for two.
 */
package com.garlania.tcr_bosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.hm.efn.registries.EFNMobEffectRegistry;
import com.nameless.indestructible.client.gui.BossBarGUi;
import com.nameless.indestructible.world.capability.Utils.IBossEventCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** Client side: the Cataclysm humanoids' Indestructible boss bar takes the texture of each phase. */
class BossBarPhaseTextureTest {

    @Test
    void bossBarTextureFollowsThePhase() {
        TestHost.load(Dist.CLIENT, true);
        Level level = new Level(true);
        // Fetched by name from the registry; it is there only because tcrcore was loaded above.
        MobEffect soul = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator"));
        MobEffect buff = EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get();
        // Ignis goes base, then soul_incinerator, then soul_incinerator plus the damage buff; no
        // effect is removed, so they add up.
        assertEquals(List.of("iboss_bar1", "iboss_bar2", "iboss_bar3"), barsByPhase(TCRBossEntities.IGNIS_HUMANOID.get(), level, soul, buff));
        assertEquals(List.of("nboss_bar1", "nboss_bar2"), barsByPhase(TCRBossEntities.NETHERITE_HUMANOID.get(), level, buff));
        assertEquals(List.of("lboss_bar1", "lboss_bar2"), barsByPhase(TCRBossEntities.LEVIATHAN_HUMANOID.get(), level, buff));
    }

    /** The bar texture the GUI draws after a tick in each phase; each effect given moves the boss one phase on. */
    private static List<String> barsByPhase(EntityType<? extends LivingEntity> type, Level level, MobEffect... phaseEffects) {
        LivingEntity boss = TestHost.spawnOnClient(type, level, 0, 64, 0);
        IBossEventCapability patch = (IBossEventCapability) EpicFightCapabilities.getPatch(boss);
        List<String> bars = new ArrayList<>();
        // Runs length + 1 rounds: round 0 reads the base phase with no effect, and round n adds
        // effect n-1 for 1000 ticks on top of the earlier ones.
        for (int phase = 0; phase <= phaseEffects.length; phase++) {
            if (phase > 0) boss.m_7292_(new MobEffectInstance(phaseEffects[phase - 1], 1000));
            // One tick lets the boss react to the new effect before the bar is read.
            TestHost.tick(level, 1);
            // The GUI map is keyed by the patch's client boss info id; a boss with no bar entry
            // there makes get return null and the test fail.
            String path = BossBarGUi.BossBarEntities.get(patch.getClientBossInfo().getId()).getRl().m_135815_();
            // Keeps only the file name without its four-character extension, so
            // ".../iboss_bar2.png" becomes "iboss_bar2".
            bars.add(path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
        }
        return bars;
    }
}
