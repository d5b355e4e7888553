/*
 * Renders any BaseSmallBossEntity subtype with a humanoid body, an armor layer built from skeleton
 * models and the wither skeleton texture. This lets a boss use that look without a texture file of
 * its own.
 */
package com.garlania.tcr_bosses.entity.custom.nether;

import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WitherSkeletonTextureRenderer<T extends BaseSmallBossEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {

    /**
     * ResourceLocation.parse with no namespace prefix resolves to the "minecraft" namespace, so
     * this points at the game's own wither skeleton texture, not at a tcr_bosses asset.
     */
    private static final ResourceLocation WITHER_SKELETON_LOCATION = ResourceLocation.parse("textures/entity/skeleton/wither_skeleton.png");

    public WitherSkeletonTextureRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new SkeletonModel<>(context.m_174023_(ModelLayers.f_171217_)),
                new SkeletonModel<>(context.m_174023_(ModelLayers.f_171218_)),
                context.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T pEntity) {
        // Returned for every entity; the argument is ignored.
        return WITHER_SKELETON_LOCATION;
    }
}
