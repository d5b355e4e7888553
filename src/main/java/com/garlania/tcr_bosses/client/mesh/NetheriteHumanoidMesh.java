package com.garlania.tcr_bosses.client.mesh;

import java.util.Map;

import yesman.epicfight.client.mesh.HumanoidMesh;

/**
 * The netherite humanoid's mesh: a humanoid with a mask part that the patched renderer shows or hides.
 */
public class NetheriteHumanoidMesh extends HumanoidMesh {
    /**
     * Looked up once, at construction, as the part named "mask" in the parts map.
     */
    public final SkinnedMeshPart mask;

    public NetheriteHumanoidMesh(Map<String, SkinnedMeshPart> parts) {
        super(parts);
        this.mask = this.getPart("mask");
    }
}
