// Stand-in for Epic Fight's LivingMotion (not served here): a kind of movement that has a looping animation.
package yesman.epicfight.api.animation;

public interface LivingMotion {
}
