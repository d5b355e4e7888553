// Stand-in for Minecraft's SoundInstance (not served here): a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    /** getLocation: the sound event's id. */
    ResourceLocation m_7904_();
}
