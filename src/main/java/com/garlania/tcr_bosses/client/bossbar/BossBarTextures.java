/*
 * Holds the texture locations used by the custom boss bar renderer, all in this mod's namespace. A
 * shared red texture marks empty stamina. One nested class per golem variant groups that variant's
 * health fill, stamina fill and background, stored under a folder named after the matching display
 * type string.
 */
package com.garlania.tcr_bosses.client.bossbar;

import com.garlania.tcr_bosses.TCRBossesMod;
import net.minecraft.resources.ResourceLocation;

/**
 * Boss血条
 */
public class BossBarTextures {

    /**
     * Shared by every variant: the renderer draws it at full width in place of the stamina fill
     * whenever a boss's stored stamina is zero or below, so it sits outside any golem folder.
     */
    public static final ResourceLocation STAMINA_EMPTY_RED = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/stamina/empty_red.png");

    /**
     * Each nested class follows the same pattern of three paths under textures/gui/boss_bar/ plus
     * the variant folder. The renderer draws all of them as 256 by 32 sheets, so new art for a
     * variant must keep that size and the fill offsets the renderer assumes.
     */
    public static class LandGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/land_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/land_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/land_golem/boss_bar_bg.png");
    }

    /**
     * Paths here mirror the ocean_golem case in the renderer; the folder name and the display type
     * string are matched by hand, not looked up from each other.
     */
    public static class OceanGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/ocean_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/ocean_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/ocean_golem/boss_bar_bg.png");
    }

    public static class NetherGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/nether_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/nether_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/nether_golem/boss_bar_bg.png");
    }

    public static class CoreGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/core_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/core_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/core_golem/boss_bar_bg.png");
    }

    /**
     * The only variant with five textures: besides the usual three, it has a bottom layer drawn
     * beneath the background and an overlay drawn above the fills.
     */
    public static class SkyGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/sky_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/sky_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/sky_golem/boss_bar_bg.png");
        /**
         * Drawn first, under BOSS_BAR_BG, at the same position and size.
         */
        public static final ResourceLocation BOSS_BAR_BG_BOTTOM = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/sky_golem/boss_bar_bg_bottom.png");
        /**
         * Drawn after both fills so its frame sits on top of them.
         */
        public static final ResourceLocation BOSS_BAR_BG_OVERLAY = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/sky_golem/boss_bar_bg_overlay.png");

    }

    /**
     * These paths resolve inside the assets/tcr_bosses/ folder of the loaded resources, so file
     * names must match exactly, in lowercase as resource paths require.
     */
    public static class EndGolemTextures{
        public static final ResourceLocation BOSS_BAR_HEALTH = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/end_golem/boss_bar_health.png");
        public static final ResourceLocation BOSS_BAR_STAMINA = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/end_golem/boss_bar_stamina.png");
        public static final ResourceLocation BOSS_BAR_BG = ResourceLocation.fromNamespaceAndPath(TCRBossesMod.MOD_ID, "textures/gui/boss_bar/end_golem/boss_bar_bg.png");
    }
}
