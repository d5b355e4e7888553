// Stand-in for Minecraft's ModelLayers (not served here): only the layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = create("player", "main");
    /** PLAYER_INNER_ARMOR */
    public static final ModelLayerLocation f_171164_ = create("player", "inner_armor");
    /** PLAYER_OUTER_ARMOR */
    public static final ModelLayerLocation f_171165_ = create("player", "outer_armor");
    /** SKELETON_INNER_ARMOR */
    public static final ModelLayerLocation f_171217_ = create("skeleton", "inner_armor");
    /** SKELETON_OUTER_ARMOR */
    public static final ModelLayerLocation f_171218_ = create("skeleton", "outer_armor");

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", model), layer);
    }
}
