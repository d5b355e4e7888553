// Stand-in for Minecraft's ModelPart (not served here): a baked part that remembers its layer; draws nothing.
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }

    /** Host-only: the layer this part was baked from. */
    public ModelLayerLocation getLayer() {
        return layer;
    }
}
