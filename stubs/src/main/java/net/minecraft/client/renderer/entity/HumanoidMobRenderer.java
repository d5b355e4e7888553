// Stand-in for Minecraft's HumanoidMobRenderer (not served here): adds the held-item layer as the real one does.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        // Minecraft also adds head and elytra layers before this one.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}
