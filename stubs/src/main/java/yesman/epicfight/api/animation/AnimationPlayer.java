// Stand-in for Epic Fight's AnimationPlayer (not served here): the animation playing on an animator and
// how far it has played (seconds).
package yesman.epicfight.api.animation;

import java.util.HashSet;
import java.util.Set;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationPlayer {
    private AssetAccessor<? extends StaticAnimation> animation;
    private float elapsedTime;
    private float prevElapsedTime;
    private float totalTime;
    private float playSpeed = 1.0F;
    private boolean end = true;
    private final Set<Integer> hitPhases = new HashSet<>();

    /** Starts an animation from 0 with the given length. */
    public void begin(AssetAccessor<? extends StaticAnimation> animation, float totalTime) {
        this.animation = animation;
        this.totalTime = totalTime;
        this.elapsedTime = 0.0F;
        this.prevElapsedTime = 0.0F;
        this.playSpeed = 1.0F;
        this.end = false;
        this.hitPhases.clear();
    }

    /** Moves the time on by {@code step} seconds; a repeating animation wraps, another stops at its length. */
    public void advance(float step, boolean repeat) {
        this.prevElapsedTime = this.elapsedTime;
        this.elapsedTime += step;
        if (this.elapsedTime >= this.totalTime) {
            if (repeat && this.totalTime > 0.0F) {
                this.elapsedTime -= this.totalTime;
                this.prevElapsedTime = 0.0F;
            } else {
                this.elapsedTime = this.totalTime;
                this.end = true;
            }
        }
    }

    public AssetAccessor<? extends StaticAnimation> getAnimation() {
        return this.animation;
    }

    /**
     * This returns the same accessor as getAnimation, since no transition plays here; in Epic
     * Fight it gives the target of a link animation.
     */
    public AssetAccessor<? extends StaticAnimation> getRealAnimation() {
        return this.animation;
    }

    public boolean isEmpty() {
        return this.animation == null;
    }

    public boolean isEnd() {
        return this.end;
    }

    public float getElapsedTime() {
        return this.elapsedTime;
    }

    public float getPrevElapsedTime() {
        return this.prevElapsedTime;
    }

    public float getTotalTime() {
        return this.totalTime;
    }

    public float getPlaySpeed() {
        return this.playSpeed;
    }

    /** Speed factor for this play (1.0 = real time); reset when a new animation begins. */
    public void setPlaySpeed(float playSpeed) {
        this.playSpeed = playSpeed;
    }

    /** True the first time a phase's hit window is reached in this play. */
    public boolean markPhaseHit(int phase) {
        return this.hitPhases.add(phase);
    }

    /** Stops and clears the player. */
    public void clear() {
        this.animation = null;
        this.end = true;
        this.elapsedTime = this.prevElapsedTime = this.totalTime = 0.0F;
    }
}
