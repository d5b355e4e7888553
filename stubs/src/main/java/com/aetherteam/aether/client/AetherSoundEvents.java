// Stand-in for the Aether's sound registry: the boss sounds and tracks the mod names.
package com.aetherteam.aether.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AetherSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "aether");

    public static final RegistryObject<SoundEvent> MUSIC_BOSS_VALKYRIE_QUEEN = sound("music.boss.valkyrie_queen");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_SUN_SPIRIT = sound("music.boss.sun_spirit");
    public static final RegistryObject<SoundEvent> ENTITY_VALKYRIE_QUEEN_HURT = sound("entity.valkyrie_queen.hurt");
    public static final RegistryObject<SoundEvent> ENTITY_VALKYRIE_QUEEN_DEATH = sound("entity.valkyrie_queen.death");
    public static final RegistryObject<SoundEvent> ENTITY_SUN_SPIRIT_HURT = sound("entity.sun_spirit.hurt");
    public static final RegistryObject<SoundEvent> ENTITY_SUN_SPIRIT_DEATH = sound("entity.sun_spirit.death");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("aether", name)));
    }
}
