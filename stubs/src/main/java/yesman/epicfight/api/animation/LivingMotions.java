// Stand-in for Epic Fight's LivingMotions (not served here): the built-in living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
    ALL, INACTION, IDLE, WALK, RUN, CHASE, BLOCK, DEATH
}
