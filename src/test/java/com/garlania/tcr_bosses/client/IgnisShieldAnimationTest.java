/*
 * Spawns Ignis on a fresh server level and gives it an effect at amplifier 4. After one tick it
 * finds the shield entity that appeared and renders it twice per game tick for 60 ticks, checking
 * both GeckoLib controllers after each pair of renders. The idle controller must report idle every
 * time. The summon controller must report summon early on and nothing once it has finished.
 */
package com.garlania.tcr_bosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.IgnisHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;

/** The shield: it loops idle (2 s), and plays summon (0.75 s) once when Ignis
 *  raises it; GeckoLib advances them as it renders, once per game tick. */
class IgnisShieldAnimationTest {

    @Test
    @SuppressWarnings("unchecked")
    void shieldLoopsIdleAndPlaysSummonWhenTriggered() {
        TestHost.load(Dist.CLIENT, true);
        ServerLevel level = new ServerLevel();
        IgnisHumanoid ignis = TestHost.spawn(TCRBossEntities.IGNIS_HUMANOID.get(), level, 0, 64, 0);
        // The same effect the netherite mask check uses, here at amplifier 4; the shield lookup
        // below expects a shield to exist after the next tick.
        ignis.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1000, 4));
        TestHost.tick(level, 1);
        // orElseThrow fails the test at once if that tick produced no shield.
        IgnisShieldEntity shield = (IgnisShieldEntity) level.getEntities().stream().filter(IgnisShieldEntity.class::isInstance).findFirst().orElseThrow();
        EntityRenderer<IgnisShieldEntity> renderer = (EntityRenderer<IgnisShieldEntity>) StandInLoader.ENTITY_RENDERERS.get(TCRBossEntities.IGNIS_SHIELD.get())
                .m_174009_(new EntityRendererProvider.Context());
        // Controllers are looked up by this shield's id, so the map reflects the animation state
        // of this one instance.
        Map<String, AnimationController<IgnisShieldEntity>> controllers = shield.getAnimatableInstanceCache()
                .<IgnisShieldEntity>getManagerForId(shield.m_19879_()).getAnimationControllers();
        for (int tick = 1; tick <= 60; tick++) {
            // Two renders within one game tick, at partial ticks 0 and 0.5; the checks below hold
            // only if the second render does not advance the animations again.
            renderer.m_7392_(shield, 0, 0, new PoseStack(), null, 0);
            renderer.m_7392_(shield, 0, 0.5F, new PoseStack(), null, 0);
            assertEquals("idle", controllers.get("base_controller").getCurrentAnimationName());
            // 0.75 s at 20 ticks per second is 15 ticks, so summon is current on ticks 1 to 14 and
            // gone from tick 15; the message names the failing tick.
            assertEquals(tick < 15 ? "summon" : null, controllers.get("Summon").getCurrentAnimationName(), "tick " + tick);
            TestHost.tick(level, 1);
        }
    }
}
