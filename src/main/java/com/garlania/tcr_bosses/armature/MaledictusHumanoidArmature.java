package com.garlania.tcr_bosses.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * The maledictus skeleton: the biped joints plus the two wing joints on the chest that its wing
 * meshes hang from.
 */
public class MaledictusHumanoidArmature extends HumanoidArmature {
    public final Joint wingR;
    public final Joint wingL;

    public MaledictusHumanoidArmature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        super(name, jointNumber, rootJoint, jointMap);
        this.wingR = this.wingJoint(jointMap, "Wing_R");
        this.wingL = this.wingJoint(jointMap, "Wing_L");
    }

    /**
     * A wing joint missing from the loaded layout is added under the chest.
     */
    private Joint wingJoint(Map<String, Joint> jointMap, String name) {
        return jointMap.computeIfAbsent(name, key -> {
            Joint wing = new Joint(key, jointMap.size());
            this.chest.addSubJoints(wing);
            return wing;
        });
    }
}
