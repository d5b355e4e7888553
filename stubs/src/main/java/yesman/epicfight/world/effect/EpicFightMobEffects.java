// Stand-in for Epic Fight's EpicFightMobEffects (not served here): Epic Fight's effects. STUN_IMMUNITY stops
// hits from stunning (see LivingEntityPatch.onDamaged).
package yesman.epicfight.world.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightMobEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "epicfight");
    public static final RegistryObject<MobEffect> STUN_IMMUNITY = EFFECTS.register("stun_immunity", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8FD7E5) {});
}
