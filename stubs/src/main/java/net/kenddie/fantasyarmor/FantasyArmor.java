// Stand-in for Fantasy Armor's mod class: registers its armour items.
package net.kenddie.fantasyarmor;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fantasy_armor")
public class FantasyArmor {
    public FantasyArmor(FMLJavaModLoadingContext context) {
        FAArmorItems.ITEMS.register(context.getModEventBus());
    }
}
