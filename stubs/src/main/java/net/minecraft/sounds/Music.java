// Stand-in for Minecraft's Music (not served here): a music track.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class Music {
    private final Holder<SoundEvent> event;

    // The delays and the replace flag only steer the music manager, which does not run here.
    public Music(Holder<SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.event = event;
    }

    // getEvent
    public Holder<SoundEvent> m_263193_() { return event; }
}
