// Stand-in for Minecraft's EntityRenderer (not served here): keeps its shadow radius; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius */
    protected float f_114477_;
    /** Host-only: the texture the last render call looked up (null before any). */
    protected ResourceLocation lastTexture;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render: nothing is drawn. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    /** Host-only: the texture the last render call chose. */
    public ResourceLocation getLastTexture() {
        return lastTexture;
    }
}
