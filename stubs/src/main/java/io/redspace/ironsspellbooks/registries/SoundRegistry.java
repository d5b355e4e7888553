// Stand-in for Iron's Spells' sound registry: the keeper and fire boss sounds the mod names.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only six keeper and fire boss sounds; the real registry registers many more of the mod's
 * sounds.
 */
public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "irons_spellbooks");

    public static final RegistryObject<SoundEvent> KEEPER_IDLE = sound("entity.keeper.idle");
    public static final RegistryObject<SoundEvent> KEEPER_HURT = sound("entity.keeper.hurt");
    public static final RegistryObject<SoundEvent> KEEPER_DEATH = sound("entity.keeper.death");
    public static final RegistryObject<SoundEvent> KEEPER_STEP = sound("entity.keeper.step");
    public static final RegistryObject<SoundEvent> FIRE_BOSS_HURT = sound("entity.fire_boss.hurt");
    public static final RegistryObject<SoundEvent> FIRE_BOSS_DEATH = sound("entity.fire_boss.death");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name)));
    }
}
