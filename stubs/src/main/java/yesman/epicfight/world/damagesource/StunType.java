// Stand-in for Epic Fight's StunType (not served here): how a hit staggers; knockdown, neutralize and fall have a
// fixed stun time, the others last longer by the stun time of the hit.
package yesman.epicfight.world.damagesource;

public enum StunType {
    NONE(false), SHORT(false), LONG(false), HOLD(false), KNOCKDOWN(true), NEUTRALIZE(true), FALL(true);

    private final boolean fixedStunTime;

    StunType(boolean fixedStunTime) {
        this.fixedStunTime = fixedStunTime;
    }

    public boolean hasFixedStunTime() {
        return this.fixedStunTime;
    }
}
