/*
 * Draws any BaseSmallBossEntity subtype as a humanoid with an armor layer and always returns the
 * tcr_bosses valkyrie texture, whichever entity it is given. Apart from the texture, it matches
 * WitherSkeletonTextureRenderer line for line.
 */
package com.garlania.tcr_bosses.entity.custom.aether.valkyrie;

import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ValkyrieQueenRenderer<T extends BaseSmallBossEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {

    private static final ResourceLocation TEXTURE_PATH = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/valkyrie.png");

    public ValkyrieQueenRenderer(EntityRendererProvider.Context context) {
        // The body model is baked from ModelLayers.f_171162_, and 0.5f goes to the parent renderer
        // as the shadow radius.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // Worn armor is drawn with two separately baked SkeletonModel instances rather than the
        // humanoid body model.
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new SkeletonModel<>(context.m_174023_(ModelLayers.f_171217_)),
                new SkeletonModel<>(context.m_174023_(ModelLayers.f_171218_)),
                context.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T pEntity) {
        return TEXTURE_PATH;
    }
}
