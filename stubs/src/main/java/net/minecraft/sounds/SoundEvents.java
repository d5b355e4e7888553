// Stand-in for Minecraft's SoundEvents (not served here): the vanilla sounds the mod plays, each
// registered under its id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    // the fight countdown tick
    public static final SoundEvent f_11666_ = register("block.note_block.bell");
    // the golems' attack warning
    public static final SoundEvent f_11668_ = register("entity.ender_dragon.growl");
    // ignis shield block
    public static final SoundEvent f_11704_ = register("block.anvil.land");
    // end golem's step
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    // sky golem's air strike landing
    public static final SoundEvent f_11874_ = register("entity.generic.explode");

    private static SoundEvent register(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
