package com.garlania.tcr_bosses.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * The maledictus skeleton, built by TCRBArmatures from the biped joints.
 */
public class MaledictusHumanoidArmature extends HumanoidArmature {
    /**
     * Passes the joint set through unchanged and adds nothing to the humanoid armature.
     */
    public MaledictusHumanoidArmature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        super(name, jointNumber, rootJoint, jointMap);
    }
}
