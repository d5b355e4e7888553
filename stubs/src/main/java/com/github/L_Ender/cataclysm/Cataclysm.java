// Stand-in for Cataclysm's mod class: registers its sounds, effects and the three effect entities.
package com.github.L_Ender.cataclysm;

import com.github.L_Ender.cataclysm.init.ModEffect;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.github.L_Ender.cataclysm.init.ModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cataclysm")
public class Cataclysm {
    public Cataclysm(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        // Unlike Cataclysm itself, this stub registers no items or blocks.
        ModSounds.SOUNDS.register(bus);
        ModEffect.EFFECTS.register(bus);
        ModEntities.ENTITY_TYPE.register(bus);
    }
}
