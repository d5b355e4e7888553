// Stand-in for TCR Meshes' mesh table (not served here): humanoid meshes of the Cataclysm bosses, by name.
package com.ao.tcrmeshes;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;

public class TCRMeshes {
    public static final Meshes.MeshAccessor<HumanoidMesh> ANCIENT_REMAIN_HUMANOID = humanoid("entity/ancient_remain_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> ENDER_GUARDIAN_HUMANOID = humanoid("entity/ender_guardian_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> HARBINGER_HUMANOID = humanoid("entity/harbinger_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> IGNIS_HUMANOID = humanoid("entity/ignis_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> LEVIATHAN_HUMANOID = humanoid("entity/leviathan_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> MALEDICTUS_HUMANOID = humanoid("entity/maledictus_humanoid");
    public static final Meshes.MeshAccessor<HumanoidMesh> SCYLLA_HUMANOID = humanoid("entity/scylla_humanoid");

    private static Meshes.MeshAccessor<HumanoidMesh> humanoid(String path) {
        return Meshes.MeshAccessor.create("tcrmeshes", path, loader -> loader.loadSkinnedMesh(HumanoidMesh::new));
    }
}
