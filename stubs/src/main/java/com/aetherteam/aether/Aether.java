// Stand-in for the Aether's mod class: registers its sounds and its two dungeon bosses with attributes.
package com.aetherteam.aether;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.monster.dungeon.boss.SunSpirit;
import com.aetherteam.aether.entity.monster.dungeon.boss.ValkyrieQueen;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("aether")
public class Aether {
    public Aether(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        AetherSoundEvents.SOUNDS.register(bus);
        AetherEntityTypes.ENTITY_TYPES.register(bus);
        // Only sounds, two entity types and their attributes are registered here, while the real
        // Aether mod registers far more.
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, Aether::onAttributes);
    }

    private static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(AetherEntityTypes.SUN_SPIRIT.get(), SunSpirit.createSunSpiritAttributes().m_22265_());
        event.put(AetherEntityTypes.VALKYRIE_QUEEN.get(), ValkyrieQueen.createQueenAttributes().m_22265_());
    }
}
