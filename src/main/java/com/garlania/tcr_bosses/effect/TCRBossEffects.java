/*
 * Registers mob effects under the tcr_bosses namespace through a DeferredRegister. REGISTRY must
 * be attached to the mod event bus, or SHIELD never resolves.
 */
package com.garlania.tcr_bosses.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TCRBossEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tcr_bosses");
    public static final RegistryObject<MobEffect> SHIELD = REGISTRY.register("shield", () -> new SimpleEffect(MobEffectCategory.BENEFICIAL, 6970061));
}
