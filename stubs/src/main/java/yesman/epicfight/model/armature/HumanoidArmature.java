// Stand-in for Epic Fight's HumanoidArmature (not served here): a biped skeleton with its joints as fields.
package yesman.epicfight.model.armature;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;

public class HumanoidArmature extends Armature {
    /** The biped's joints, parent first: {name, parent name}. */
    public static final String[][] BIPED_JOINTS = {
        {"Root", null}, {"Thigh_R", "Root"}, {"Leg_R", "Thigh_R"}, {"Knee_R", "Thigh_R"}, {"Thigh_L", "Root"}, {"Leg_L", "Thigh_L"}, {"Knee_L", "Thigh_L"},
        {"Torso", "Root"}, {"Chest", "Torso"}, {"Head", "Chest"},
        {"Shoulder_R", "Chest"}, {"Arm_R", "Shoulder_R"}, {"Elbow_R", "Arm_R"}, {"Hand_R", "Arm_R"}, {"Tool_R", "Hand_R"},
        {"Shoulder_L", "Chest"}, {"Arm_L", "Shoulder_L"}, {"Elbow_L", "Arm_L"}, {"Hand_L", "Arm_L"}, {"Tool_L", "Hand_L"}
    };

    public final Joint chest, toolR, toolL;

    public HumanoidArmature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        super(name, jointNumber, rootJoint, jointMap);
        this.chest = jointMap.get("Chest");
        this.toolR = jointMap.get("Tool_R");
        this.toolL = jointMap.get("Tool_L");
    }
}
