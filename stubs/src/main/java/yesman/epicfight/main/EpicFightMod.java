// Stand-in for Epic Fight's mod class (not served here): the "epicfight" mod entry of the stand-in world. It
// registers the deferred registers of Epic Fight and of the add-ons stood in here (Epic Fight Nightfall's items,
// effects and sounds), and has the loader post EntityPatchRegistryEvent and AnimationRegistryEvent after the
// attribute events (and, on a client, PatchedRenderersEvent.Add after the renderers). The patch lifecycle runs
// in EpicFightEvents (Forge bus).
package yesman.epicfight.main;

import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.registries.EFNItem;
import com.hm.efn.registries.EFNMobEffectRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.effect.EpicFightMobEffects;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

@Mod("epicfight")
public class EpicFightMod {
    public EpicFightMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        EpicFightAttributes.ATTRIBUTES.register(modBus);
        EpicFightMobEffects.EFFECTS.register(modBus);
        EpicFightSounds.SOUNDS.register(modBus);
        EFNItem.ITEMS.register(modBus);
        EFNMobEffectRegistry.EFFECTS.register(modBus);
        EFNSounds.SOUNDS.register(modBus);
        StandInLoader.AFTER_ATTRIBUTES.add(() -> {
            StandInLoader.postToMods(new EntityPatchRegistryEvent());
            StandInLoader.postToMods(new AnimationManager.AnimationRegistryEvent());
        });
        // On a client, after RegisterRenderers: PatchedRenderersEvent.Add and the patched renderers.
        StandInLoader.AFTER_RENDERERS.add(yesman.epicfight.client.renderer.RenderEngine::registerRenderers);
    }
}
