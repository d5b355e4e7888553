/*
 * Renders the boss as a vanilla humanoid with one fixed texture, whatever state the entity is in.
 */
package com.garlania.tcr_bosses.entity.cataclysm.harbinger;

import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class HarbingerHumanoidRenderer<T extends BaseBossEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    /**
     * One skin for all instances; it must exist under the tcr_bosses assets path.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/harbinger_humanoid.png");

    public HarbingerHumanoidRenderer(EntityRendererProvider.Context context) {
        // Bakes the model from layer ModelLayers.f_171162_; 0.5F is the shadow radius
        // HumanoidMobRenderer takes.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T pEntity) {
        // The entity argument is unused, so the texture is the same in every phase.
        return TEXTURE;
    }
}
