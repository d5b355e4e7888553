// Stand-in for Epic Fight's HumanoidMesh (not served here): a skinned mesh of biped shape.
package yesman.epicfight.client.mesh;

import java.util.Map;

import yesman.epicfight.api.client.model.SkinnedMesh;

public class HumanoidMesh extends SkinnedMesh {
    public HumanoidMesh(Map<String, SkinnedMeshPart> parts) {
        super(parts);
    }
}
