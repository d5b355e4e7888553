/*
 * For each of six golem types, spawns the golem next to a player, sets known health and stamina,
 * and records the textured blits of one boss-overlay frame to check the golem's own frame, fill
 * bars and empty-stamina texture. It ends with a plain vanilla boss event to check that any other
 * bar still gets the vanilla drawing.
 */
package com.garlania.tcr_bosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** A golem's boss bar is drawn with its own frame, health and stamina; other bars stay vanilla. */
class GolemBossBarTest {

    @Test
    void golemBarsAreDrawnWithTheirOwnFrameHealthAndStamina() {
        TestHost.load(Dist.CLIENT, true);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        // All six golem types go through the same checks one after another in a single level.
        for (RegistryObject<? extends EntityType<? extends AbstractGolem>> type : List.of(BTEntityType.LAND_GOLEM, BTEntityType.OCEAN_GOLEM,
                BTEntityType.NETHER_GOLEM, BTEntityType.CORE_GOLEM, BTEntityType.SKY_GOLEM, BTEntityType.END_GOLEM)) {
            // The registry path names the texture folder, so ".../boss_bar/" + name + "/" must
            // exist for every type listed.
            String name = ForgeRegistries.ENTITY_TYPES.getKey(type.get()).m_135815_();
            AbstractGolem golem = TestHost.spawn(type.get(), level, 0, 64, 4);
            LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(golem, LivingEntityPatch.class);
            // Half of max health; the tick after it lets the bar take the new value.
            golem.m_21153_(golem.m_21233_() / 2);
            TestHost.tick(level, 1);
            // A quarter of max stamina; the expected widths 115 and 59 are what the overlay must
            // draw for half health and a quarter stamina.
            CEPatchUtils.setStamina(patch, ((CEHumanoidPatch<?>) patch).getMaxStamina() / 4);
            TestHost.tick(level, 1);
            String prefix = "tcr_bosses:textures/gui/boss_bar/" + name + "/boss_bar_";
            List<String> bar = draws();
            String health = prefix + "health.png x115", stamina = prefix + "stamina.png x59";
            // The sky golem's frame has five layers (bottom, bg, health, stamina, overlay); the
            // others have three, with stamina third.
            assertEquals(name.equals("sky_golem") ? List.of(prefix + "bg_bottom.png x256", prefix + "bg.png x256", health, stamina, prefix + "bg_overlay.png x256")
                    : List.of(prefix + "bg.png x256", health, stamina), bar, name);
            CEPatchUtils.setStamina(patch, 0);
            TestHost.tick(level, 1);
            // At zero stamina the stamina slot, index 3 for the sky golem and 2 otherwise,
            // switches to the shared empty_red texture.
            assertEquals("tcr_bosses:textures/gui/boss_bar/stamina/empty_red.png x234", draws().get(name.equals("sky_golem") ? 3 : 2), name);
            // Removed so the next golem's bar is the only one drawn.
            level.removeEntity(golem);
        }
        // Any other boss bar is left to the vanilla overlay.
        ServerBossEvent wither = new ServerBossEvent(Component.m_237113_("Wither"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
        // Showing a vanilla boss event to the player gives the overlay a bar that is not a
        // golem's.
        wither.m_6543_(player);
        // The vanilla path draws two blits from bars.png, with widths 182 and 183.
        assertEquals(List.of("minecraft:textures/gui/bars.png x182", "minecraft:textures/gui/bars.png x183"), draws());
    }

    /** The blits of one HUD frame, as "texture xWIDTH". */
    private static List<String> draws() {
        // A fresh GuiGraphics per call, so the list holds only this frame's draws.
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().getBossOverlay().render(graphics);
        // Draws with no texture are dropped; each remaining one is written as "texture xWIDTH".
        return graphics.getDraws().stream().filter(draw -> draw.texture() != null).map(draw -> draw.texture() + " x" + draw.width()).toList();
    }
}
