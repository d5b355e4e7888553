// Stand-in for Epic Fight's PatchedLivingEntityRenderer (not served here): keeps its mesh; each render prepares
// the mesh (parts shown again, then subclasses hide what they hide) and draws nothing.
package yesman.epicfight.client.renderer.patched.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLivingEntityRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>, R extends LivingEntityRenderer<E, M>, AM extends SkinnedMesh>
        extends PatchedEntityRenderer<E, T, R, AM> {
    protected final AssetAccessor<AM> mesh;

    public PatchedLivingEntityRenderer(AssetAccessor<AM> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) {
        this.mesh = mesh;
    }

    /** Layers needing the finished renderer would be added here; nothing is drawn, so there are none. */
    public PatchedLivingEntityRenderer<E, T, M, R, AM> initLayerLast(EntityRendererProvider.Context context, EntityType<?> entityType) {
        return this;
    }

    @Override
    public void render(E entity, T entitypatch, R renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        this.prepareModel(mesh.get(), entity, entitypatch, renderer);
        mesh.get().draw(poseStack, buffer, packedLight);
    }

    /** Sets the mesh up for this frame: every part shown again. */
    protected void prepareModel(AM mesh, E entity, T entitypatch, R renderer) {
        mesh.initialize();
    }
}
