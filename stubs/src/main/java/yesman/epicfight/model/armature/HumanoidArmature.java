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

    public final Joint thighR, legR, kneeR, thighL, legL, kneeL, torso, chest, head;
    public final Joint shoulderR, armR, elbowR, handR, toolR, shoulderL, armL, elbowL, handL, toolL;

    public HumanoidArmature(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap) {
        super(name, jointNumber, rootJoint, jointMap);
        this.thighR = jointMap.get("Thigh_R");
        this.legR = jointMap.get("Leg_R");
        this.kneeR = jointMap.get("Knee_R");
        this.thighL = jointMap.get("Thigh_L");
        this.legL = jointMap.get("Leg_L");
        this.kneeL = jointMap.get("Knee_L");
        this.torso = jointMap.get("Torso");
        this.chest = jointMap.get("Chest");
        this.head = jointMap.get("Head");
        this.shoulderR = jointMap.get("Shoulder_R");
        this.armR = jointMap.get("Arm_R");
        this.elbowR = jointMap.get("Elbow_R");
        this.handR = jointMap.get("Hand_R");
        this.toolR = jointMap.get("Tool_R");
        this.shoulderL = jointMap.get("Shoulder_L");
        this.armL = jointMap.get("Arm_L");
        this.elbowL = jointMap.get("Elbow_L");
        this.handL = jointMap.get("Hand_L");
        this.toolL = jointMap.get("Tool_L");
    }
}
