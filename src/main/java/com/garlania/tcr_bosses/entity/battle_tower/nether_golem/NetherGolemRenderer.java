/*
 * Client-side humanoid renderer for the Nether Golem that adds an armor layer and picks the
 * texture from dormancy and from the ratio of current to maximum health, moving to more cracked
 * textures as that ratio falls.
 */
package com.garlania.tcr_bosses.entity.battle_tower.nether_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;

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
public class NetherGolemRenderer extends HumanoidMobRenderer<NetherGolem, HumanoidModel<NetherGolem>> {

        /**
         * Texture locations in the ba_bt namespace, held as instance fields and built once per
         * renderer.
         */
        ResourceLocation DORMANT = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/nether_golem/nether_golem_dormant.png");
        ResourceLocation NORMAL = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/nether_golem/nether_golem.png");
        ResourceLocation NORMAL_P1 = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/nether_golem/nether_golem_cracked_stage_1.png");
        ResourceLocation NORMAL_P2 = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/nether_golem/nether_golem_cracked_stage_2.png");
        ResourceLocation NORMAL_P3 = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/nether_golem/blaze_metal_golem/blaze_metal_golem.png");
    public NetherGolemRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // Adds an armor layer with its own two humanoid models taken from separate model layers,
        // so the armor the patch equips is drawn over the body.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_)), ctx.m_266367_()));
    }
        @Override
    public @NotNull ResourceLocation m_5478_(@NotNull NetherGolem pEntity) {
        // Dormancy is checked before health, so a dormant golem shows the dormant texture whatever
        // its health.
        if(pEntity.isDormant()){
            return DORMANT;
        }
        // Each range includes its upper bound: above 0.75 gives NORMAL, above 0.50 up to 0.75
        // gives stage 1, above 0.25 up to 0.50 gives stage 2, and 0.25 or lower gives the blaze
        // metal texture. Example: a ratio of 0.375 returns NORMAL_P2.
        float health = pEntity.m_21223_() / pEntity.m_21233_();
        if(health > 0.50 && health <= 0.75)
        {
            return NORMAL_P1;
        }
        if(health > 0.25 && health <= 0.50)
        {
            return NORMAL_P2;
        }
        if(health <= 0.25)
        {
            return NORMAL_P3;
        }
        return NORMAL;
    }
}
