// Stand-in for Epic Fight's json model loader (not served here): reads no file; builds a mesh with no parts yet.
package yesman.epicfight.api.client.model;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class JsonModelLoader {
    public JsonModelLoader(ResourceLocation location) {
    }

    public <M extends SkinnedMesh> M loadSkinnedMesh(SkinnedMesh.SkinnedMeshConstructor<M> constructor) {
        return constructor.invoke(new LinkedHashMap<>());
    }
}
