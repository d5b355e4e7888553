// Stand-in for Epic Fight's Joint (not served here): a named joint of an armature.
package yesman.epicfight.api.animation;

public class Joint {
    private final String name;

    /**
     * The id is dropped here, while Epic Fight's Joint keeps it.
     */
    public Joint(String name, int id) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
