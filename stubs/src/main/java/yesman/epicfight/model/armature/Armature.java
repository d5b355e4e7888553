// Stand-in for Epic Fight's Armature (not served here): a skeleton of named joints.
package yesman.epicfight.model.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;

public class Armature {
    public final Joint rootJoint;

    /**
     * Only the root joint is kept; Epic Fight's Armature also keeps the joint map it is given.
     */
    public Armature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        this.rootJoint = rootJoint;
    }
}
