/*
 * Client renderer that draws the land golem with a humanoid body model and a humanoid armour
 * layer, choosing one of three ba_bt textures from the golem's dormant and enraged state.
 */
package com.garlania.tcr_bosses.entity.battle_tower.land_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class LandGolemRenderer extends HumanoidMobRenderer<LandGolem,HumanoidModel<LandGolem>> {

    /**
     * One texture per golem state, all in the ba_bt namespace.
     */
    ResourceLocation DORMANT=ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/land_golem/land_golem_dormant.png");
    ResourceLocation ENRAGED=ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/land_golem/land_golem_enraged.png");
    ResourceLocation NORMAL=ResourceLocation.fromNamespaceAndPath("ba_bt","textures/entity/golem/land_golem/land_golem.png");

    public LandGolemRenderer(EntityRendererProvider.Context context) {
        // The body uses model layer f_171162_ with a 0.5 shadow radius. The armour layer adds two
        // models, from f_171164_ and f_171165_, plus the context's m_266367_ value.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)),0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull LandGolem entity) {
        // The dormant check comes first, so a golem reporting both dormant and enraged shows the
        // dormant texture.
        return entity.isDormant()?DORMANT:entity.isEnraged()?ENRAGED:NORMAL;
    }

}
