// Stand-in for Epic Fight Nightfall's EFNMobEffectRegistry (not served here): the Nightfall effects the project names.
package com.hm.efn.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EFNMobEffectRegistry {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "efn");
    public static final RegistryObject<MobEffect> ATTACK_DAMAGE_INCREASE = register("attack_damage_increase", MobEffectCategory.BENEFICIAL);
    public static final RegistryObject<MobEffect> BLODDLUST = register("bloodlust", MobEffectCategory.BENEFICIAL);
    public static final RegistryObject<MobEffect> HORIZONTAL_STOP = register("horizontal_stop", MobEffectCategory.HARMFUL);

    private static RegistryObject<MobEffect> register(String name, MobEffectCategory category) {
        return EFFECTS.register(name, () -> new MobEffect(category, 0xFFFFFF) {});
    }
}
