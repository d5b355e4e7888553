// Stand-in for Epic Fight's Meshes (not served here): named mesh handles, loaded once on first get().
package yesman.epicfight.api.client.model;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;

/**
 * Gives two humanoid mesh handles that build their mesh once, on the first get, through a loader
 * that reads no file in this stub.
 */
public class Meshes {
    public static final MeshAccessor<HumanoidMesh> BIPED_OLD_TEX = MeshAccessor.create("epicfight", "entity/biped_old_texture", loader -> loader.loadSkinnedMesh(HumanoidMesh::new));
    public static final MeshAccessor<HumanoidMesh> ALEX = MeshAccessor.create("epicfight", "entity/biped_slim_arm", loader -> loader.loadSkinnedMesh(HumanoidMesh::new));

    public static class MeshAccessor<M extends SkinnedMesh> implements AssetAccessor<M> {
        private final ResourceLocation registryName;
        private final Function<JsonModelLoader, M> loader;
        private M mesh;

        private MeshAccessor(ResourceLocation registryName, Function<JsonModelLoader, M> loader) {
            this.registryName = registryName;
            this.loader = loader;
        }

        public static <M extends SkinnedMesh> MeshAccessor<M> create(String namespace, String path, Function<JsonModelLoader, M> loader) {
            return new MeshAccessor<>(ResourceLocation.fromNamespaceAndPath(namespace, path), loader);
        }

        @Override
        public M get() {
            if (mesh == null) {
                mesh = loader.apply(new JsonModelLoader(registryName));
            }
            return mesh;
        }

        @Override
        public ResourceLocation registryName() {
            return registryName;
        }
    }
}
