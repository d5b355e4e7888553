/*
 * Renders the End Golem as a humanoid mob with a shadow radius of 0.5. The armor layer uses
 * separate inner and outer armor models, so equipped armor is drawn. The texture, from the ba_bt
 * namespace, changes with the golem's state.
 */
package com.garlania.tcr_bosses.entity.battle_tower.end_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EndGolemRenderer extends HumanoidMobRenderer<EndGolem, HumanoidModel<EndGolem>> {
    ResourceLocation DORMANT = ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/end_golem/end_golem_dormant.png");
    ResourceLocation ENRAGED = ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/end_golem/end_golem_apparition.png");
    ResourceLocation NORMAL = ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/end_golem/end_golem.png");
    public EndGolemRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull EndGolem pEntity) {
        // Dormant is checked first, so a golem that is both dormant and enraged shows the dormant
        // texture. NORMAL is used only when neither flag is set.
        return pEntity.isDormant() ? DORMANT : pEntity.isEnraged() ? ENRAGED : NORMAL;
    }
}
