// Stand-in for Epic Fight's PatchedRenderersEvent (not served here): client events on the mod bus.
package yesman.epicfight.api.client.forgeevent;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;

public abstract class PatchedRenderersEvent extends Event {
    /** Collects one patched-renderer factory per entity type into the given map (Epic Fight's renderer table). */
    @SuppressWarnings("rawtypes")
    public static class Add extends PatchedRenderersEvent {
        private final Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> providers;
        private final EntityRendererProvider.Context context;

        public Add(Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> providers, EntityRendererProvider.Context context) {
            this.providers = providers;
            this.context = context;
        }

        public EntityRendererProvider.Context getContext() {
            return context;
        }

        public void addPatchedEntityRenderer(EntityType<?> entityType, Function<EntityType<?>, PatchedEntityRenderer> provider) {
            providers.put(entityType, provider);
        }
    }
}
