// Stand-in for Minecraft's BuiltInRegistries (not served here): the sound event registry.
package net.minecraft.core.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;

public class BuiltInRegistries {
    // SOUND_EVENT: wraps a sound as a direct holder.
    public static final Registry<SoundEvent> f_256894_ = Holder::m_205709_;
}
