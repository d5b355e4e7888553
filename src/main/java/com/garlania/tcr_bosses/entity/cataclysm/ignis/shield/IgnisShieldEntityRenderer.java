/*
 * Draws the shield with a GeckoLib model whose resources are found under tcr_bosses:ignis_shield,
 * scaled up 1.6 times on every axis. It picks the normal or soul Ignis texture from the shield's
 * synced HAS_SOUL flag, so the shield matches the boss's appearance.
 */
package com.garlania.tcr_bosses.entity.cataclysm.ignis.shield;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IgnisShieldEntityRenderer extends GeoEntityRenderer<IgnisShieldEntity> {
    private final ResourceLocation COMMON = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/ignis_humanoid.png");
    private final ResourceLocation SOUL = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/ignis_humanoid_soul.png");

    public IgnisShieldEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(ResourceLocation.fromNamespaceAndPath("tcr_bosses", "ignis_shield")));
    }

    @Override
    public void m_7392_(@NotNull IgnisShieldEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // m_85836_ and m_85849_ bracket the scale so that the 1.6 factor applies only to this
        // shield. Without the pair, the scale would carry into whatever is drawn next with the
        // same pose stack.
        poseStack.m_85836_();
        poseStack.m_85841_(1.6F, 1.6F, 1.6F);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(IgnisShieldEntity shieldEntity) {
        return shieldEntity.hasSoul() ? SOUL : COMMON;
    }

    /**
     * Routes GeckoLib's texture lookup through m_5478_, so both lookup paths use the HAS_SOUL
     * choice. The cast relies on this renderer only ever being handed IgnisShieldEntity instances.
     */
    public @NotNull ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((IgnisShieldEntity) animatable);
    }
}
