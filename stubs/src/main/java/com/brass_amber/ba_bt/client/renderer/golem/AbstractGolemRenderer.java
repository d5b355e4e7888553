// Stand-in for Battle Towers' AbstractGolemRenderer (draws nothing): keeps the golem type, model and
// texture choice (dormant or awake) so what is set up on it can be read back.
package com.brass_amber.ba_bt.client.renderer.golem;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbstractGolemRenderer<E extends AbstractGolem, M extends EntityModel<E>> extends MobRenderer<E, M> {
    private final ResourceLocation texture;
    private final ResourceLocation dormantTexture;

    public AbstractGolemRenderer(EntityRendererProvider.Context context, M model, String golemType) {
        super(context, model, 1.0F);
        String path = "textures/entity/golem/" + golemType + "/" + golemType;
        this.texture = ResourceLocation.fromNamespaceAndPath("ba_bt", path + ".png");
        this.dormantTexture = ResourceLocation.fromNamespaceAndPath("ba_bt", path + "_dormant.png");
    }

    @Override
    public ResourceLocation m_5478_(E golem) {
        return golem.isDormant() ? this.dormantTexture : this.texture;
    }
}
