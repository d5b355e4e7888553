/*
 * All drawing is left to PHumanoidRenderer, with the five type parameters passed through so the
 * caller can bind the golem's entity, patch, model, vanilla renderer and mesh types.
 */
package com.garlania.tcr_bosses.entity.battle_tower.sky_golem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * The sky golem's patched renderer: the humanoid renderer on the golem's own entity type.
 */
public class PSkyGolemRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, R extends LivingEntityRenderer<E, M>, AM extends HumanoidMesh> extends PHumanoidRenderer<E, T, M, R, AM> {

    /**
     * The mesh accessor, context and entity type go straight to the parent, which keeps them;
     * nothing is stored or changed here.
     */
    public PSkyGolemRenderer(AssetAccessor<AM> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(mesh, context, entityType);
    }
}
