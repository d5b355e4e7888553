// Stand-in for Battle Towers' sound registry: the golem fight tracks.
package com.brass_amber.ba_bt.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ba_bt");

    public static final RegistryObject<SoundEvent> MUSIC_LAND_GOLEM_FIGHT = sound("music_land_golem_fight");
    public static final RegistryObject<SoundEvent> MUSIC_OCEAN_GOLEM_FIGHT = sound("music_ocean_golem_fight");
    public static final RegistryObject<SoundEvent> MUSIC_NETHER_GOLEM_FIGHT = sound("music_nether_golem_fight");
    public static final RegistryObject<SoundEvent> MUSIC_CORE_GOLEM_FIGHT = sound("music_core_golem_fight");
    public static final RegistryObject<SoundEvent> MUSIC_SKY_GOLEM_FIGHT = sound("music_sky_golem_fight");
    public static final RegistryObject<SoundEvent> MUSIC_END_GOLEM_FIGHT = sound("music_end_golem_fight");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("ba_bt", name)));
    }
}
