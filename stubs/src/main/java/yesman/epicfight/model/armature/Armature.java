// Stand-in for Epic Fight's Armature (not served here): a skeleton of named joints.
package yesman.epicfight.model.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;

public class Armature {
    protected final String name;
    protected final int jointNumber;
    public final Joint rootJoint;
    protected final Map<String, Joint> jointMap;

    public Armature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        this.name = name;
        this.jointNumber = jointNumber;
        this.rootJoint = rootJoint;
        this.jointMap = jointMap;
    }

    public String getName() {
        return this.name;
    }
}
