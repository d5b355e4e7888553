// Stand-in for Minecraft's GuiGraphics (not served here): draws nothing, records each draw call in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** One recorded draw call; text is null for blits, texture is null for strings. */
    public record Draw(String method, ResourceLocation texture, Component text, int x, int y,
                       float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
    }

    private final List<Draw> draws = new ArrayList<>();

    /** Host-only: every call made on this object, in order. */
    public List<Draw> getDraws() {
        return draws;
    }

    /** drawCenteredString: text centred on x. */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        draws.add(new Draw("drawCenteredString", null, text, x, y, 0, 0, 0, 0, 0, 0, color));
    }

    /** blit: a width x height region at (u, v) of a textureWidth x textureHeight texture, drawn at (x, y). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("blit", texture, null, x, y, u, v, width, height, textureWidth, textureHeight, -1));
    }
}
