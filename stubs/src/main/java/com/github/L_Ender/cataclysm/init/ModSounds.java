// Stand-in for Cataclysm's sound registry: the boss sounds and tracks the mod names.
package com.github.L_Ender.cataclysm.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each sound field goes through the private sound helper, which registers under the given name a
 * SoundEvent whose location is that same name in the cataclysm namespace, so the registry name and
 * the sound id always match.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cataclysm");

    public static final RegistryObject<SoundEvent> IGNIS_AMBIENT = sound("ignis_ambient");
    public static final RegistryObject<SoundEvent> IGNIS_HURT = sound("ignis_hurt");
    public static final RegistryObject<SoundEvent> IGNIS_DEATH = sound("ignis_death");
    public static final RegistryObject<SoundEvent> IGNIS_MUSIC_1 = sound("ignis_music_1");
    public static final RegistryObject<SoundEvent> IGNIS_MUSIC_2 = sound("ignis_music_2");
    public static final RegistryObject<SoundEvent> IGNIS_MUSIC_3 = sound("ignis_music_3");
    public static final RegistryObject<SoundEvent> LEVIATHAN_MUSIC_1 = sound("leviathan_music_1");
    public static final RegistryObject<SoundEvent> LEVIATHAN_MUSIC_2 = sound("leviathan_music_2");
    public static final RegistryObject<SoundEvent> MALEDICTUS_MUSIC = sound("maledictus_music");
    public static final RegistryObject<SoundEvent> SCYLLA_MUSIC = sound("scylla_music");
    public static final RegistryObject<SoundEvent> REMNANT_MUSIC = sound("remnant_music");
    public static final RegistryObject<SoundEvent> ENDERGUARDIAN_MUSIC = sound("enderguardian_music");
    public static final RegistryObject<SoundEvent> MONSTROSITY_MUSIC = sound("monstrosity_music");
    public static final RegistryObject<SoundEvent> HARBINGER_MUSIC = sound("harbinger_music");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("cataclysm", name)));
    }
}
