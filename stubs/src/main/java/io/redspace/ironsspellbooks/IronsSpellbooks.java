// Stand-in for Iron's Spells 'n Spellbooks' mod class: registers its sounds and its two bosses with attributes.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.entity.mobs.keeper.KeeperEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Registers only sounds, the two bosses and their attributes; the real mod class registers far
 * more registries, entities and attributes.
 */
@Mod("irons_spellbooks")
public class IronsSpellbooks {
    public IronsSpellbooks(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        SoundRegistry.SOUND_EVENTS.register(bus);
        EntityRegistry.ENTITIES.register(bus);
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, IronsSpellbooks::onAttributes);
    }

    private static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityRegistry.KEEPER.get(), KeeperEntity.prepareAttributes().m_22265_());
        event.put(EntityRegistry.FIRE_BOSS.get(), FireBossEntity.prepareAttributes().m_22265_());
    }
}
