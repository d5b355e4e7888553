/*
 * A client renderer that draws CoreGolem with a vanilla humanoid model, a 0.5 shadow radius and an
 * armour layer, so the Ronin pieces equipped by CoreGolemPatch can be shown. The texture is picked
 * per frame from the golem's dormant and enraged flags.
 */
package com.garlania.tcr_bosses.entity.battle_tower.core_golem;

import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CoreGolemRenderer extends HumanoidMobRenderer<CoreGolem, HumanoidModel<CoreGolem>> {
    /**
     * The three textures are instance fields pointing into the ba_bt namespace; the golem's state
     * decides which one is returned.
     */
    ResourceLocation DORMANT = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/core_golem/core_golem_dormant.png");
    ResourceLocation ENRAGED = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/core_golem/core_golem_cracked.png");
    ResourceLocation NORMAL = ResourceLocation.fromNamespaceAndPath("ba_bt", "textures/entity/golem/core_golem/core_golem.png");

    public CoreGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The armour layer gets two separate humanoid models built from different model layers,
        // together with the context value from m_266367_.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull CoreGolem coreGolem) {
        // Dormant is checked first, so a golem that is both dormant and enraged shows the dormant
        // texture, and NORMAL is used only when neither flag is set.
        if (coreGolem.isDormant()) {
            return DORMANT;
        }
        if (coreGolem.isEnraged()) {
            return ENRAGED;
        }
        return NORMAL;
    }
}
