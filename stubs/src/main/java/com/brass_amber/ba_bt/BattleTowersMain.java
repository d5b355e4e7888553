// Stand-in for Battle Towers' mod class: registers its golem types and sounds, and the golems' attributes.
package com.brass_amber.ba_bt;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.brass_amber.ba_bt.sound.BTSoundEvents;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("ba_bt")
public class BattleTowersMain {
    public BattleTowersMain(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        BTEntityType.ENTITY_TYPES.register(bus);
        BTSoundEvents.SOUNDS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, BattleTowersMain::onAttributes);
    }

    private static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(BTEntityType.LAND_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
        event.put(BTEntityType.OCEAN_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
        event.put(BTEntityType.NETHER_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
        event.put(BTEntityType.CORE_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
        event.put(BTEntityType.SKY_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
        event.put(BTEntityType.END_GOLEM.get(), AbstractGolem.createGolemAttributes().m_22265_());
    }
}
