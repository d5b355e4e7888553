// Stand-in for Minecraft's SoundSource (not served here): sound categories.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, NEUTRAL, PLAYERS, AMBIENT }
