// Stand-in for Epic Fight's Joint (not served here): a named joint of an armature with its children.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.List;

public class Joint {
    private final String name;
    private final List<Joint> subJoints = new ArrayList<>();

    public Joint(String name, int id) {
        this.name = name;
    }

    public void addSubJoints(Joint... joints) {
        this.subJoints.addAll(List.of(joints));
    }

    @Override
    public String toString() {
        return this.name;
    }
}
