// Stand-in for Epic Fight's HumanoidArmature (not served here): a biped skeleton with its joints as fields.
package yesman.epicfight.model.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;

public class HumanoidArmature extends Armature {
    /** The biped's joint names, parent first. */
    public static final String[] BIPED_JOINTS = {
        "Root", "Thigh_R", "Leg_R", "Knee_R", "Thigh_L", "Leg_L", "Knee_L", "Torso", "Chest", "Head",
        "Shoulder_R", "Arm_R", "Elbow_R", "Hand_R", "Tool_R", "Shoulder_L", "Arm_L", "Elbow_L", "Hand_L", "Tool_L"
    };

    /**
     * Only the two tool joints are fields here; Epic Fight's HumanoidArmature has the other biped
     * joints too.
     */
    public final Joint toolR, toolL;

    public HumanoidArmature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        super(name, jointNumber, rootJoint, jointMap);
        this.toolR = jointMap.get("Tool_R");
        this.toolL = jointMap.get("Tool_L");
    }
}
