// Stand-in for Minecraft's client (net.minecraft.client.Minecraft, not served here): the instance, its font,
// local player, sound manager and boss-bar overlay; the host creates it and sets the local player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    /** The local player; null until the host puts one in. */
    public LocalPlayer f_91074_;
    private final SoundManager soundManager = new SoundManager();
    private final BossHealthOverlay bossOverlay = new BossHealthOverlay();

    /** Host-only: the new client becomes the instance. */
    public Minecraft() {
        instance = this;
    }

    /** getInstance; the host makes one on first use. */
    public static Minecraft m_91087_() {
        // Unlike Minecraft, whose getInstance only returns the running client, this stub builds
        // one when none exists.
        if (instance == null) {
            new Minecraft();
        }
        return instance;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** Host-only: the HUD's boss bars (Gui.getBossOverlay). */
    public BossHealthOverlay getBossOverlay() {
        return bossOverlay;
    }
}
