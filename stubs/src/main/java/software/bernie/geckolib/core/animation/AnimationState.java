// Stand-in for GeckoLib's AnimationState (not served here): what a controller's handler is given each tick.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final AnimationController<T> controller;

    /**
     * The animatable is dropped here; GeckoLib's AnimationState keeps it for getAnimatable.
     */
    public AnimationState(T animatable, AnimationController<T> controller) {
        this.controller = controller;
    }

    /** Sets the controller's animation and keeps playing. */
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
