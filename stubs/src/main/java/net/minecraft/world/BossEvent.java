// Stand-in for Minecraft's BossEvent (not served here): a boss bar's id, name and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import java.util.UUID;

public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress = 1.0F;

    // The colour and overlay only change how the bar is drawn; nothing is drawn here.
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
    }

    // getId
    public UUID m_18860_() { return id; }

    // getName
    public Component m_18861_() { return name; }

    // setName
    public void m_6456_(Component name) { this.name = name; }

    // getProgress
    public float m_142717_() { return progress; }

    // setProgress
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor { BLUE, RED, GREEN, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS }
}
