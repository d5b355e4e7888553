/*
 * The animated body is drawn through PHumanoidRenderer, and then the WING_R and WING_L meshes,
 * which are separate from the maledictus's M_ wing meshes in TCRBMeshes, are drawn into the same
 * buffer, pose and light. Nothing is stored per frame; the meshes are fetched through their
 * accessors on each render.
 */
package com.garlania.tcr_bosses.entity.custom.aether.valkyrie;

import com.garlania.tcr_bosses.gameassets.TCRBMeshes;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * The valkyrie's patched renderer: a humanoid mesh with the generic wings.
 */
public class PValkyrieRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, R extends LivingEntityRenderer<E, M>, AM extends HumanoidMesh> extends PHumanoidRenderer<E, T, M, R, AM> {

    /**
     * The mesh accessor, context and entity type pass straight to the parent; no extra setup
     * happens here.
     */
    public PValkyrieRenderer(AssetAccessor<AM> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(mesh, context, entityType);
    }

    @Override
    public void render(E entity, T entitypatch, R renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        // Has to come first, since the wings are drawn with whatever transform the parent leaves
        // on the pose stack.
        super.render(entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks);
        // The wings are separate meshes, drawn after the body with the same pose.
        TCRBMeshes.WING_R.get().draw(poseStack, buffer, packedLight);
        // Only the pose stack, buffer and packed light reach the wing draws, so nothing from the
        // entity or partialTicks affects them directly.
        TCRBMeshes.WING_L.get().draw(poseStack, buffer, packedLight);
    }
}
