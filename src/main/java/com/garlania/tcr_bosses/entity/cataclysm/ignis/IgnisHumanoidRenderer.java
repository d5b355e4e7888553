/*
 * Renders any BaseBossEntity with a vanilla humanoid model and a shadow radius of 0.5. It chooses
 * between a normal and a soul texture by whether the entity has the tcrcore:soul_incinerator
 * effect.
 */
package com.garlania.tcr_bosses.entity.cataclysm.ignis;

import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class IgnisHumanoidRenderer<T extends BaseBossEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    private final MobEffect soulFire;
    private final ResourceLocation COMMON = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/ignis_humanoid.png");
    private final ResourceLocation SOUL = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/entity/ignis_humanoid_soul.png");

    public IgnisHumanoidRenderer(EntityRendererProvider.Context context) {
        // The model is baked from ModelLayers.f_171162_ through the context's m_174023_.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        soulFire = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator"));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T pEntity) {
        // For an IgnisHumanoid this is the same test getPhase uses to leave phase 1, so the soul
        // texture shows from phase 2 onward.
        return pEntity.m_21023_(soulFire) ? SOUL : COMMON;
    }

}
