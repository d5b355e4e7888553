/*
 * Replaces the vanilla boss bar with custom art for bosses whose client-side display type names
 * one of six golem variants. For each boss bar render event, the boss's data is looked up in
 * ClientBossData. A matching case cancels the default drawing and draws the title, a 256x32
 * background, and health and stamina fills cut to width by their progress. It then sets the
 * vertical step to the next bar. Any other display type leaves the event untouched, so the vanilla
 * bar draws as usual.
 */
package com.garlania.tcr_bosses.client.bossbar;

import com.garlania.tcr_bosses.TCRBossesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.shelmarow.combat_evolution.bossbar.BossData;
import net.shelmarow.combat_evolution.bossbar.ClientBossData;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = TCRBossesMod.MOD_ID)
public class BossBarRenderEvent {

	/**
	 * Runs on the client Forge bus for each boss bar being drawn; x and y are where the vanilla
	 * bar would be placed, and every custom layer is positioned relative to them.
	 */
	@SubscribeEvent
	public static void onBossBarRender(CustomizeGuiOverlayEvent.BossEventProgress event) {

		final LerpingBossEvent boss = event.getBossEvent();
		Minecraft mc = Minecraft.m_91087_();
		GuiGraphics graphics = event.getGuiGraphics();
		int x = event.getX();
		int y = event.getY();
		// Stamina and display type come from data kept on the client per boss, keyed by the same
		// value later passed to getStaminaProgress.
		BossData bossData = ClientBossData.getBossData(boss.m_18860_());

		// Only the six listed strings change rendering. The cases differ only in which texture set
		// they use, except sky_golem, which adds two layers and lifts the title.
		switch (bossData.displayType) {
			case "land_golem" -> {
				// Cancelling keeps the vanilla bar from drawing under the custom one; the
				// increment set at the end of the case still controls spacing to the next bar.
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y, 16777215);
				// x + 91 is the horizontal centre of the vanilla 182-pixel bar. Offsetting by 128,
				// half of the 256-pixel texture, centres the background on it, and the same x + 91
				// is passed for the title.
				graphics.m_280163_(BossBarTextures.LandGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				// The health fill starts 13 pixels into both screen and texture so its left edge
				// lines up with the background. Its width is 230 scaled by progress: at half
				// health, 230 × 0.5 gives 115 pixels.
				graphics.m_280163_(BossBarTextures.LandGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				// When the stored stamina is zero or below, the full 234-pixel red empty texture
				// replaces the fill, so an exhausted boss shows a solid red track rather than a
				// zero-width bar.
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					// The stamina fill starts 11 pixels in and spans up to 234 pixels; a stamina
					// progress of 0.25 gives Math.round(58.5), which is 59 pixels.
					graphics.m_280163_(BossBarTextures.LandGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}
				// Leaves 36 pixels between this bar's top and the next bar's, room for the
				// 32-pixel texture plus a small gap.
				event.setIncrement(36);
			}
			case "ocean_golem" -> {
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y, 16777215);
				graphics.m_280163_(BossBarTextures.OceanGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.OceanGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					graphics.m_280163_(BossBarTextures.OceanGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}
				event.setIncrement(36);
			}
			case "nether_golem" -> {
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y, 16777215);
				graphics.m_280163_(BossBarTextures.NetherGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.NetherGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					graphics.m_280163_(BossBarTextures.NetherGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}
				event.setIncrement(36);
			}
			case "core_golem" -> {
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y, 16777215);
				graphics.m_280163_(BossBarTextures.CoreGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.CoreGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					graphics.m_280163_(BossBarTextures.CoreGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}
				event.setIncrement(36);
			}
			case "sky_golem" -> {
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				// The sky golem title sits 6 pixels higher than in the other cases.
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y - 6, 16777215);
				// Layers are drawn back to front: the bottom layer, then the background, health
				// and stamina, and finally the overlay above the fills.
				graphics.m_280163_(BossBarTextures.SkyGolemTextures.BOSS_BAR_BG_BOTTOM, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.SkyGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.SkyGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					graphics.m_280163_(BossBarTextures.SkyGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}

				// Drawn last so the overlay frame covers the edges of both fills.
				graphics.m_280163_(BossBarTextures.SkyGolemTextures.BOSS_BAR_BG_OVERLAY, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);

				event.setIncrement(36);
			}
			case "end_golem" -> {
				event.setCanceled(true);
				float progress = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
				float stamina = ClientBossData.getStaminaProgress(boss.m_18860_());
				float currentStamina = bossData.stamina;
				graphics.m_280653_(mc.f_91062_, boss.m_18861_(), x + 91, y, 16777215);
				graphics.m_280163_(BossBarTextures.EndGolemTextures.BOSS_BAR_BG, x + 91 - 128, y, 0f, 0f, 256, 32, 256, 32);
				graphics.m_280163_(BossBarTextures.EndGolemTextures.BOSS_BAR_HEALTH, x + 91 - 128 + 13, y, 13f, 0f, Math.round(230f * progress), 32, 256, 32);
				if(currentStamina <= 0){
					graphics.m_280163_(BossBarTextures.STAMINA_EMPTY_RED, x + 91 - 128 + 11, y, 11f, 0f, 234, 32, 256, 32);
				}
				else{
					graphics.m_280163_(BossBarTextures.EndGolemTextures.BOSS_BAR_STAMINA, x + 91 - 128 + 11, y, 11f, 0f, Math.round(234f * stamina), 32, 256, 32);
				}
				event.setIncrement(36);
			}
			// Unmatched display types keep the event uncancelled, leaving vanilla rendering and
			// spacing in place.
			default -> {
			}
		}
	}
}
