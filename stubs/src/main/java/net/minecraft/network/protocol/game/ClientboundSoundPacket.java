// Stand-in for Minecraft's ClientboundSoundPacket (not served here): a sound played at a position for one client.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientboundSoundPacket implements Packet<ClientGamePacketListener> {
    private final Holder<SoundEvent> sound;

    public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
        // Only the sound is kept; Minecraft's packet also carries the source, position, volume,
        // pitch and seed.
        this.sound = sound;
    }

    public Holder<SoundEvent> getSound() { return this.sound; }
}
