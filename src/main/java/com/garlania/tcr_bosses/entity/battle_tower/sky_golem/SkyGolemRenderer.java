/*
 * Client-side renderer that draws the Sky Golem with a humanoid model plus an armor layer, so its
 * equipped armor pieces are visible. It picks between a dormant texture and a normal texture from
 * the entity's dormant flag.
 */
package com.garlania.tcr_bosses.entity.battle_tower.sky_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class SkyGolemRenderer extends HumanoidMobRenderer<SkyGolem, HumanoidModel<SkyGolem>> {
    /**
     * Texture used while isDormant() returns true.
     */
    ResourceLocation DORMANT = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/golem/sky_golem/sky_golem_dormant.png");
    ResourceLocation NORMAL = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/golem/sky_golem/sky_golem.png");


    public SkyGolemRenderer(EntityRendererProvider.Context pContext) {
        // The final argument is the shadow radius, set to 0.5.
        super(pContext, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The armor layer takes two separate humanoid models for the armor meshes along with the
        // context's model manager.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull SkyGolem pEntity) {
        // This check runs on every texture lookup, so the texture switches as soon as the dormant
        // flag changes.
        return pEntity.isDormant() ? DORMANT : NORMAL;
    }

}
