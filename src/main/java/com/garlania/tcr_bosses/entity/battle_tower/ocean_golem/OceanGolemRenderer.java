/*
 * Draws the ocean golem as a humanoid model with a 0.5 shadow radius and an armor layer, so the
 * gear equipped by OceanGolemPatch shows on it. The texture switches between a dormant and a
 * normal one in the ba_bt namespace, depending on the entity's state.
 */
package com.garlania.tcr_bosses.entity.battle_tower.ocean_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class OceanGolemRenderer extends HumanoidMobRenderer<OceanGolem, HumanoidModel<OceanGolem>> {
    ResourceLocation DORMANT = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/ocean_golem/ocean_golem_dormant.png");
    ResourceLocation NORMAL = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/ocean_golem/ocean_golem.png");

    /**
     * The armor layer gets its own two humanoid models, baked from two separate armor model
     * layers, plus whatever m_266367_ returns from the context.
     */
    public OceanGolemRenderer(EntityRendererProvider.Context context) {
        super(context, getHumanoidModel(context), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    private static HumanoidModel<OceanGolem> getHumanoidModel(EntityRendererProvider.Context context) {
        return new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_));
    }

    /**
     * Chooses DORMANT while isDormant() is true and NORMAL otherwise; both are created once per
     * renderer instance.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull OceanGolem entity) {
        return entity.isDormant() ? DORMANT : NORMAL;
    }

}
