// Stand-in for Epic Fight Nightfall's EFNSounds (not served here): the Nightfall sounds the project plays.
package com.hm.efn.client.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers two sounds in the efn namespace through register, which reuses each registry name as
 * the SoundEvent location.
 */
public class EFNSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "efn");
    public static final RegistryObject<SoundEvent> PARRY = register("parry");
    public static final RegistryObject<SoundEvent> JUDGEMENTCUT = register("judgementcut");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("efn", name)));
    }
}
