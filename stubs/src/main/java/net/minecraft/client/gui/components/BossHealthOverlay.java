// Stand-in for Minecraft's BossHealthOverlay (not served here; host-only, the mod never calls it): the client's
// boss bars by id, drawn top-down; Forge's CustomizeGuiOverlayEvent.BossEventProgress is posted per bar and a
// cancelled event skips the vanilla bar. The screen is a 1280x720 window at GUI scale 3.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    /**
     * Fixed as 1280x720 at GUI scale 3 (426.7 rounds up to 427); Minecraft reads the scaled window
     * size each frame.
     */
    public static final int SCREEN_WIDTH = 427, SCREEN_HEIGHT = 240;
    private static final ResourceLocation BARS = ResourceLocation.parse("textures/gui/bars.png");
    private final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    /** The client's copy of a server bar (same id) while shown, as the boss-event packets keep it. */
    public void update(BossEvent bar, boolean shown) {
        if (!shown) {
            events.remove(bar.m_18860_());
            return;
        }
        LerpingBossEvent copy = events.computeIfAbsent(bar.m_18860_(), id -> new LerpingBossEvent(id, bar.m_18861_(), bar.m_142717_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS));
        copy.m_6456_(bar.m_18861_());
        copy.m_142711_(bar.m_142717_());
    }

    public void render(GuiGraphics graphics) {
        int y = 12;
        for (LerpingBossEvent event : events.values()) {
            int x = SCREEN_WIDTH / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress progress = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, event, x, y, 10 + 9);
            if (!MinecraftForge.EVENT_BUS.post(progress)) {
                graphics.m_280163_(BARS, x, y, 0, 0, 182, 5, 256, 256);
                graphics.m_280163_(BARS, x, y, 0, 5, (int) (event.m_142717_() * 183.0F), 5, 256, 256);
                graphics.m_280653_(Minecraft.m_91087_().f_91062_, event.m_18861_(), x + 91, y - 9, 16777215);
            }
            y += progress.getIncrement();
            if (y >= SCREEN_HEIGHT / 3) {
                break;
            }
        }
    }
}
