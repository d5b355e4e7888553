// Stand-in for Epic Fight's Animator (not served here): plays one animation at a time over ticks (20 per second),
// fires its events (SimpleEvent at begin, InTimeEvent when its time is passed) and, when nothing else plays,
// loops the living animation of the patch's current living motion.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Animator {
    public static final float TICK = 0.05F;

    protected final LivingEntityPatch<?> entitypatch;
    protected final AnimationPlayer player = new AnimationPlayer();
    protected final Map<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>> livingAnimations = new HashMap<>();
    /** The living motion whose animation is looping now, or null when an action animation plays. */
    protected LivingMotion playingMotion;
    /** Host-only: every animation started on this animator, oldest first. */
    protected final List<AssetAccessor<? extends StaticAnimation>> history = new ArrayList<>();

    public Animator(LivingEntityPatch<?> entitypatch) {
        this.entitypatch = entitypatch;
    }

    /** Starts an animation now; a hit animation lasts longer by {@code transitionTimeModifier} (its stun time). */
    public void playAnimation(AssetAccessor<? extends StaticAnimation> accessor, float transitionTimeModifier) {
        // This starts at once on the single player, while Epic Fight first plays a link animation
        // that blends into it.
        this.begin(accessor, transitionTimeModifier);
        this.playingMotion = null;
    }

    protected void begin(AssetAccessor<? extends StaticAnimation> accessor, float transitionTimeModifier) {
        this.stop();
        StaticAnimation animation = accessor.get();
        float length = animation.getTotalTime() + (animation.isHitAnimation() ? Math.max(0.0F, transitionTimeModifier) : 0.0F);
        this.player.begin(accessor, length);
        this.history.add(accessor);
        animation.begin(this.entitypatch);
        for (AnimationEvent<?> event : animation.getEvents()) {
            if (event instanceof AnimationEvent.SimpleEvent) {
                event.execute(this.entitypatch, accessor);
            }
        }
    }

    /** Ends what plays now (its end hook runs). */
    protected void stop() {
        if (!this.player.isEmpty()) {
            this.player.getAnimation().get().end(this.entitypatch, this.player);
            this.player.clear();
        }
    }

    public void tick() {
        LivingMotion motion = this.entitypatch.currentLivingMotion;
        if (this.player.isEmpty() || (this.playingMotion != null && this.playingMotion != motion)) {
            this.playLivingAnimation(motion);
        }
        if (this.player.isEmpty() || this.player.isEnd()) {
            return;
        }
        AssetAccessor<? extends StaticAnimation> accessor = this.player.getAnimation();
        StaticAnimation animation = accessor.get();
        float speed = this.player.getPlaySpeed();
        float elapsed = this.player.getElapsedTime();
        speed = animation.getProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER)
            .map(modifier -> modifier.modify(animation, this.entitypatch, this.player.getPlaySpeed(), elapsed, elapsed + TICK)).orElse(speed);
        this.player.advance(TICK * speed, (this.playingMotion != null && this.playingMotion != LivingMotions.DEATH) || animation.isRepeat());
        for (AnimationEvent<?> event : animation.getEvents()) {
            if (event instanceof AnimationEvent.InTimeEvent inTime && inTime.passed(this.player.getPrevElapsedTime(), this.player.getElapsedTime())) {
                event.execute(this.entitypatch, accessor);
            }
        }
        animation.tick(this.entitypatch, this.player);
        // an ended action animation gives way to the living animation; a dead entity holds the last frame
        if (this.player.isEnd() && this.player.getAnimation() == accessor && this.entitypatch.currentLivingMotion != LivingMotions.DEATH) {
            this.playLivingAnimation(this.entitypatch.currentLivingMotion);
        }
    }

    /** Loops the living animation of a motion, or plays nothing when none is mapped. */
    protected void playLivingAnimation(LivingMotion motion) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> living = this.livingAnimations.get(motion);
        if (living == null) {
            this.stop();
            this.playingMotion = null;
            return;
        }
        this.begin(living, 0.0F);
        this.playingMotion = motion;
    }

    /** The player of the (single) base layer; the argument is ignored as only one animation plays at a time. */
    public AnimationPlayer getPlayerFor(AssetAccessor<? extends StaticAnimation> animation) {
        return this.player;
    }

    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotion motion, AnimationManager.AnimationAccessor<? extends StaticAnimation> fallback) {
        return this.livingAnimations.getOrDefault(motion, fallback);
    }

    public void addLivingAnimation(LivingMotion motion, AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
        this.livingAnimations.put(motion, animation);
    }

    public void resetLivingAnimations() {
        this.livingAnimations.clear();
    }

    /** Host-only: the living animations by motion. */
    public Map<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>> getLivingAnimations() {
        return this.livingAnimations;
    }

    /** Host-only: every animation started here, oldest first. */
    public List<AssetAccessor<? extends StaticAnimation>> getHistory() {
        return this.history;
    }

    /** The states of the playing animation at its current time (the default state when nothing or a living motion plays). */
    public EntityState getEntityState() {
        if (this.player.isEmpty() || this.playingMotion != null) {
            return EntityState.DEFAULT_STATE;
        }
        return this.player.getAnimation().get().getState(this.player.getElapsedTime());
    }
}
