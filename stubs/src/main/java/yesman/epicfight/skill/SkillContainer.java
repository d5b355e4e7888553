// Stand-in for Epic Fight's SkillContainer (not served here): a player's skill slot and whether its skill is active
// (for GUARD: the player is guarding).
package yesman.epicfight.skill;

public class SkillContainer {
    private final SkillSlot slot;
    private boolean activated;

    public SkillContainer(SkillSlot slot) {
        this.slot = slot;
    }

    public boolean isActivated() {
        return this.activated;
    }

    /** Host-only: turns the skill on or off (e.g. the player raises the guard). */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
