/*
 * Registers an empty class as a subscriber on the mod event bus.
 */
package com.garlania.tcr_bosses.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tcr_bosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TCRBossModEvents {

}
