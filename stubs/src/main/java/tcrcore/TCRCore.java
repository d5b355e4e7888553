// Stand-in for the TCR core mod (`tcrcore`; its real package is not named by the project, so the mod id is
// the package here): the `soul_incinerator` effect that Ignis reads. Its content exists only in runs whose
// mod list holds tcrcore, as when the mod is installed.
package tcrcore;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("tcrcore")
public class TCRCore {
    public TCRCore(FMLJavaModLoadingContext context) {
        if (ModList.get().isLoaded("tcrcore")) {
            DeferredRegister<MobEffect> effects = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tcrcore");
            effects.register("soul_incinerator", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x3FA7C9) {});
            effects.register(context.getModEventBus());
        }
    }
}
