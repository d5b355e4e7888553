/*
 * Mod entry point that wires content and configuration into the loader. The constructor attaches
 * the entity and effect registries and the common config spec to the mod event bus, and subscribes
 * this instance to the global Forge bus. Common setup then queues two tasks: registering entity
 * armatures and recording whether the tcrcore mod is present, which isTcrLoaded exposes to the
 * rest of the mod.
 */
package com.garlania.tcr_bosses;

import com.mojang.logging.LogUtils;
import com.garlania.tcr_bosses.config.TCRBossesConfig;
import com.garlania.tcr_bosses.effect.TCRBossEffects;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TCRBossesMod.MOD_ID)
public class TCRBossesMod {
    public static final String MOD_ID = "tcr_bosses";
    public static final Logger LOGGER = LogUtils.getLogger();
    private static boolean tcrLoaded;

    public TCRBossesMod(FMLJavaModLoadingContext pContext) {
        IEventBus modEventBus = pContext.getModEventBus();
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
        // Registries must be attached to the mod bus here in the constructor, before the loader
        // fires its registry events.
        TCRBossEntities.REGISTRY.register(modEventBus);
        TCRBossEffects.REGISTRY.register(modEventBus);
        pContext.registerConfig(ModConfig.Type.COMMON, TCRBossesConfig.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(TCRBossEntities::registerArmatures);
        event.enqueueWork(() -> tcrLoaded = ModList.get().isLoaded("tcrcore"));
    }

    public static boolean isTcrLoaded() {
        // Reports the flag set from the mod list during common setup; false until that work runs.
        return tcrLoaded;
    }
}
