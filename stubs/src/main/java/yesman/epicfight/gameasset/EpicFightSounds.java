// Stand-in for Epic Fight's EpicFightSounds (not served here): Epic Fight's sounds the project and this stand-in use.
package yesman.epicfight.gameasset;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only the sounds listed here are registered; Epic Fight registers many more.
 */
public class EpicFightSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "epicfight");
    public static final RegistryObject<SoundEvent> BLADE_RUSH_FINISHER = register("sfx.blade_rush_finisher");
    public static final RegistryObject<SoundEvent> CLASH = register("sfx.clash");
    public static final RegistryObject<SoundEvent> NEUTRALIZE_BOSSES = register("sfx.neutralize_bosses");
    public static final RegistryObject<SoundEvent> WHOOSH_BIG = register("sfx.whoosh_big");
    public static final RegistryObject<SoundEvent> GROUND_SLAM = register("sfx.ground_slam");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("epicfight", name)));
    }
}
