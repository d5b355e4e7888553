// Stand-in for GeckoLib's mod class (not served here): its start registers GeckoLib's example entity types
// on the mod bus unless told not to.
package software.bernie.example;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("geckolib")
public class GeckoLibMod {
    /** GeckoLib's start, as the loader constructs it. */
    public GeckoLibMod(FMLJavaModLoadingContext context) {
        if (shouldRegisterExamples()) {
            DeferredRegister<EntityType<?>> examples = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "geckolib");
            examples.register("bat", () -> EntityType.Builder.<Entity>m_20710_(MobCategory.CREATURE).m_20712_("geckolib:bat"));
            examples.register(context.getModEventBus());
        }
    }

    /** Examples are on unless the geckolib.disable_examples system property is true. */
    public static boolean shouldRegisterExamples() {
        // Unlike GeckoLib, this stub also registers the examples in production.
        return !Boolean.getBoolean("geckolib.disable_examples");
    }
}
