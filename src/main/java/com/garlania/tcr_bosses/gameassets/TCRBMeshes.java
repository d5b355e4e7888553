/*
 * Declares static mesh accessors that each pair a namespace and model path with a loader lambda,
 * which calls loadSkinnedMesh with the constructor of the mesh type wanted. Wing meshes load as
 * plain SkinnedMesh, the Maledictus body as HumanoidMesh, and one accessor draws from the
 * "tcrmeshes" namespace rather than "tcr_bosses".
 */
package com.garlania.tcr_bosses.gameassets;

import com.garlania.tcr_bosses.client.mesh.NetheriteHumanoidMesh;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.client.mesh.HumanoidMesh;

public class TCRBMeshes {

    /**
     * The M_WING pair and the Maledictus body share the "maledictus_" path prefix, matching the
     * armature in TCRBArmatures.
     */
    public static Meshes.MeshAccessor<SkinnedMesh> M_WING_R = Meshes.MeshAccessor.create("tcr_bosses", "entity/maledictus_wing_r", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    public static Meshes.MeshAccessor<SkinnedMesh> M_WING_L = Meshes.MeshAccessor.create("tcr_bosses", "entity/maledictus_wing_l", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    public static Meshes.MeshAccessor<HumanoidMesh> MALEDICTUS_HUMANOID = Meshes.MeshAccessor.create("tcr_bosses", "entity/maledictus_mesh", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(HumanoidMesh::new));

    /**
     * A second wing pair at unprefixed paths, also loaded as plain SkinnedMesh.
     */
    public static Meshes.MeshAccessor<SkinnedMesh> WING_R = Meshes.MeshAccessor.create("tcr_bosses", "entity/wing_r", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    public static Meshes.MeshAccessor<SkinnedMesh> WING_L = Meshes.MeshAccessor.create("tcr_bosses", "entity/wing_l", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    /**
     * TCR Meshes' netherite humanoid mesh, with the mask part its patched renderer shows or hides.
     */
    public static Meshes.MeshAccessor<NetheriteHumanoidMesh> NETHERITE_HUMANOID = Meshes.MeshAccessor.create("tcrmeshes", "entity/netherite_humanoid", (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(NetheriteHumanoidMesh::new));
}
