// Stand-in for Epic Fight's SPAnimatorControl (not served here): the server-to-client packet that makes an
// entity's animator play an animation; apply() does what the receiving side does.
package yesman.epicfight.network.server;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class SPAnimatorControl {
    protected final AssetAccessor<? extends StaticAnimation> animation;
    protected final float transitionTimeModifier;
    protected final LivingEntityPatch<?> entitypatch;

    public SPAnimatorControl(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier, LivingEntityPatch<?> entitypatch) {
        this.animation = animation;
        this.transitionTimeModifier = transitionTimeModifier;
        this.entitypatch = entitypatch;
    }

    public void apply() {
        this.entitypatch.getAnimator().playAnimation(this.animation, this.transitionTimeModifier);
    }
}
