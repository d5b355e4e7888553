// Stand-in for Minecraft's SimpleSoundInstance (not served here): a sound of one event.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;

    public SimpleSoundInstance(ResourceLocation location) {
        this.location = location;
    }

    /** forMusic: a non-positional music instance of the event. */
    public static SimpleSoundInstance m_119745_(SoundEvent event) {
        return new SimpleSoundInstance(event.m_11660_());
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }
}
