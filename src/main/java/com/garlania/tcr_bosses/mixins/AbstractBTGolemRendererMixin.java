/*
 * Adds a held-item layer to every golem renderer by hooking the end of its constructor.
 */
package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.client.renderer.golem.AbstractGolemRenderer;
import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractGolemRenderer.class)
public abstract class AbstractBTGolemRendererMixin<E extends AbstractGolem, M extends EntityModel<E>> extends MobRenderer<E, M> {

    /**
     * Never run by Mixin; it only satisfies the MobRenderer superclass constructor.
     */
    public AbstractBTGolemRendererMixin(EntityRendererProvider.Context pContext, M pModel, float pShadowRadius) {
        super(pContext, pModel, pShadowRadius);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void tcr$onInit(EntityRendererProvider.Context context, EntityModel<?> model, String golemType, CallbackInfo ci) {
        // Runs at TAIL, so the layer is appended after the renderer's own layers. The double cast
        // through Object is needed because this mixin type is not a subtype of
        // AbstractGolemRenderer at compile time.
        this.m_115326_(new ItemInHandLayer((AbstractGolemRenderer) (Object) this, context.m_234598_()));//渲染手持物品
    }

}
