// Stand-in for Minecraft's ModelPart (not served here): a baked part; draws nothing.
package net.minecraft.client.model.geom;

public class ModelPart {
    public ModelPart(ModelLayerLocation layer) {
    }
}
