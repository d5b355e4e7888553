// Stand-in for Epic Fight's SkinnedMesh (not served here): a mesh of named parts that can be hidden; no
// model file is read, a part is made the first time it is asked for by name.
package yesman.epicfight.api.client.model;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public class SkinnedMesh {
    protected final Map<String, SkinnedMeshPart> parts;
    private int drawCount;

    public SkinnedMesh(Map<String, SkinnedMeshPart> parts) {
        this.parts = parts;
    }

    /** The part of that name, made (shown) on first use. */
    public SkinnedMeshPart getPart(String name) {
        return parts.computeIfAbsent(name, SkinnedMeshPart::new);
    }

    /** Draws nothing; counts the draw so a render can be read back (host-only getDrawCount). */
    public void draw(PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        drawCount++;
    }

    public int getDrawCount() {
        return drawCount;
    }

    /** Shows every part again, as before each render. */
    public void initialize() {
        parts.values().forEach(part -> part.setHidden(false));
    }

    public static class SkinnedMeshPart {
        private boolean hidden;

        public SkinnedMeshPart(String name) {
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public boolean isHidden() {
            return hidden;
        }
    }

    /** How the loader builds a mesh of some class from its parts (e.g. SkinnedMesh::new). */
    @FunctionalInterface
    public interface SkinnedMeshConstructor<M extends SkinnedMesh> {
        M invoke(Map<String, SkinnedMeshPart> parts);
    }
}
