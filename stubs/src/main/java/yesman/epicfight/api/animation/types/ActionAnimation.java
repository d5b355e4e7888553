// Stand-in for Epic Fight's ActionAnimation (not served here): an animation that takes the entity over
// (inaction, movement locked) and may switch off gravity for its NO_GRAVITY_TIME spans.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.model.armature.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Locks action and movement for the whole animation, turns gravity off while the elapsed time is
 * inside any NO_GRAVITY_TIME span, and turns it back on when the animation ends.
 */
public class ActionAnimation extends StaticAnimation {
    public ActionAnimation(float transitionTime, AnimationManager.AnimationAccessor<? extends ActionAnimation> accessor, AssetAccessor<? extends Armature> armature) {
        super(transitionTime, false, accessor, armature);
        this.newTimePair(0.0F, Float.MAX_VALUE).addState(EntityState.INACTION, true).addState(EntityState.MOVEMENT_LOCKED, true);
    }

    @Override
    public void tick(LivingEntityPatch<?> entitypatch, AnimationPlayer player) {
        this.getProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME)
            .ifPresent(pairs -> entitypatch.getOriginal().m_20242_(pairs.isTimeInPairs(player.getElapsedTime())));
    }

    @Override
    public void end(LivingEntityPatch<?> entitypatch, AnimationPlayer player) {
        if (this.getProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME).isPresent()) {
            entitypatch.getOriginal().m_20242_(false);
        }
    }
}
