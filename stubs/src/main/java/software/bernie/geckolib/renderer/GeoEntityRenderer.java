// Stand-in for GeckoLib's GeoEntityRenderer (not served here): keeps its GeoModel; draws nothing, but its render
// runs the animations.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return model.getTextureResource(entity);
    }

    /** The texture GeckoLib draws with. */
    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((T) animatable);
    }

    /** render: draws nothing, but advances the entity's animations (as GeckoLib does while rendering) and looks
     *  up the texture through GeckoLib's path. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Only whole entity ticks reach the animations here, while GeckoLib also adds the partial
        // tick.
        entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).tickTo(entity.f_19797_);
        this.lastTexture = getTextureLocation(entity);
    }
}
