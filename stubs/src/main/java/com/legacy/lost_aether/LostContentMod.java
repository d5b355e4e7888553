// Stand-in for Lost Aether Content's mod class: registers its items.
package com.legacy.lost_aether;

import com.legacy.lost_aether.registry.LCItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lost_aether")
public class LostContentMod {
    public LostContentMod(FMLJavaModLoadingContext context) {
        LCItems.ITEMS.register(context.getModEventBus());
    }
}
