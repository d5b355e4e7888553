// Stand-in for Minecraft's SoundManager (not served here): plays nothing audible, keeps what is playing.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final List<SoundInstance> played = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        if (!playing.contains(sound)) {
            playing.add(sound);
        }
        played.add(sound);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return playing.contains(sound);
    }

    /** Host-only: the sounds playing now. */
    public List<SoundInstance> getPlaying() {
        return playing;
    }

    /** Host-only: every sound started, in order (a restart shows twice). */
    public List<SoundInstance> getPlayed() {
        return played;
    }
}
