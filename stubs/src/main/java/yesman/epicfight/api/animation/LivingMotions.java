// Stand-in for Epic Fight's LivingMotions (not served here): the built-in living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
    /**
     * Epic Fight's LivingMotions has many more, such as FALL, SWIM and SNEAK.
     */
    IDLE, WALK, RUN, CHASE, BLOCK, DEATH
}
