/*
 * Epic Fight humanoid renderer that runs the parent model preparation and then shows or hides the
 * mask part of a NetheriteHumanoidMesh. The mask depends on the f_19606_ effect's level.
 * hasEffectOfLevel does that check, testing for presence before reading the level.
 */
package com.garlania.tcr_bosses.entity.cataclysm.netherite;

import com.garlania.tcr_bosses.client.mesh.NetheriteHumanoidMesh;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PNetheriteHumanoidRenderer extends PHumanoidRenderer {

    public PNetheriteHumanoidRenderer(AssetAccessor mesh, EntityRendererProvider.Context context, EntityType entityType) {
        super(mesh, context, entityType);
    }

    public boolean hasEffectOfLevel(LivingEntity entity, MobEffect effect, int targetLevel) {
        // Presence is checked first, so m_21124_ is read only when m_21023_ reports the effect.
        if (!entity.m_21023_(effect)) {
            return false;
        }
        // This is an exact match, not a minimum: a targetLevel of 4 matches 4 only, and 3 or 5
        // return false.
        return entity.m_21124_(effect).m_19564_() == targetLevel;
    }

    @Override
    protected void prepareModel(SkinnedMesh mesh, LivingEntity entity, LivingEntityPatch entitypatch, LivingEntityRenderer renderer) {
        // Parent preparation runs first, and the mask visibility below is applied on top of it.
        super.prepareModel(mesh, entity, entitypatch, renderer);

        // The mask is shown only at this exact effect amplifier
        if (mesh instanceof NetheriteHumanoidMesh netheriteHumanoidMesh) {
            // Visibility is recomputed each time the model is prepared, so the mask hides again
            // once the effect ends or its level changes. Meshes of other types are left untouched.
            netheriteHumanoidMesh.mask.setHidden(!hasEffectOfLevel(entity, MobEffects.f_19606_, 4));
        }
    }
}
