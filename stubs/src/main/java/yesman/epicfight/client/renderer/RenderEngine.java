// Stand-in for Epic Fight's RenderEngine (not served here; host-only): on a client, after the vanilla renderers,
// it posts PatchedRenderersEvent.Add on the mod buses and builds each type's patched renderer from its factory.
package yesman.epicfight.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.StandInLoader;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;

@SuppressWarnings("rawtypes")
public final class RenderEngine {
    private static final Map<EntityType<?>, PatchedEntityRenderer> RENDERERS = new LinkedHashMap<>();

    /** Posts PatchedRenderersEvent.Add, then builds every renderer it collected. */
    public static void registerRenderers() {
        Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> providers = new LinkedHashMap<>();
        StandInLoader.postToMods(new PatchedRenderersEvent.Add(providers, new EntityRendererProvider.Context()));
        providers.forEach((type, provider) -> RENDERERS.put(type, provider.apply(type)));
    }

    /** The patched renderer of the type, or null: the entity is drawn by its vanilla renderer. */
    @Nullable
    public static PatchedEntityRenderer getEntityRenderer(EntityType<?> type) {
        return RENDERERS.get(type);
    }
}
