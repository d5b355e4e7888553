/*
 * Draws CitadelKeeperEntity and its subtypes with a plain humanoid model and the keeper texture
 * from the irons_spellbooks namespace. Unlike the two boss renderers, it adds no armor layer, so
 * equipped armor is not drawn.
 */
package com.garlania.tcr_bosses.entity.custom.nether.citadel_keeper;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CitadelKeeperRenderer<T extends CitadelKeeperEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/entity/keeper/keeper.png");

    public CitadelKeeperRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T pEntity) {
        // The same texture is returned for every entity.
        return TEXTURE;
    }

}
