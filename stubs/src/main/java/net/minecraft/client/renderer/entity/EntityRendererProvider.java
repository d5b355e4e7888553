// Stand-in for Minecraft's EntityRendererProvider (not served here): a renderer factory and its context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer may take while being built; the host makes one per client. */
    class Context {
        private final ModelManager modelManager = new ModelManager();
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            // Any layer bakes here; Minecraft throws for a layer with no registered model.
            return new ModelPart(layer);
        }

        /** getModelManager */
        public ModelManager m_266367_() {
            return modelManager;
        }

        /** getItemInHandRenderer */
        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }
    }
}
