// Stand-in for Epic Fight's AnimationEvent (not served here): code run by an animation at its begin
// (SimpleEvent) or when its elapsed time passes a given time (InTimeEvent), on the chosen side.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class AnimationEvent<T extends AnimationEvent<T>> {
    protected final EventFunction function;
    protected final Side side;
    protected Object[] params = new Object[0];

    protected AnimationEvent(EventFunction function, Side side) {
        this.function = function;
        this.side = side;
    }

    /** Parameters handed to the function when it fires. */
    @SuppressWarnings("unchecked")
    public T params(Object... params) {
        this.params = params;
        return (T) this;
    }

    /** Fires the function if this side runs it. */
    public void execute(LivingEntityPatch<?> entitypatch, AssetAccessor<? extends StaticAnimation> animation) {
        if (this.side.runs(entitypatch.isLogicalClient())) {
            this.function.fire(entitypatch, animation, this.params);
        }
    }

    @FunctionalInterface
    public interface EventFunction {
        void fire(LivingEntityPatch<?> entitypatch, AssetAccessor<? extends StaticAnimation> animation, Object[] params);
    }

    public enum Side {
        CLIENT, SERVER, BOTH;

        public boolean runs(boolean logicalClient) {
            return this == BOTH || (this == CLIENT) == logicalClient;
        }
    }

    /** Fires once when the animation begins. */
    public static class SimpleEvent extends AnimationEvent<SimpleEvent> {
        private SimpleEvent(EventFunction function, Side side) {
            super(function, side);
        }

        public static SimpleEvent create(EventFunction function, Side side) {
            return new SimpleEvent(function, side);
        }
    }

    /** Fires once when the elapsed time passes {@code time} (seconds). */
    public static class InTimeEvent extends AnimationEvent<InTimeEvent> {
        private final float time;

        private InTimeEvent(float time, EventFunction function, Side side) {
            super(function, side);
            this.time = time;
        }

        public static InTimeEvent create(float time, EventFunction function, Side side) {
            return new InTimeEvent(time, function, side);
        }

        /** True when the time lies in (prevElapsed, elapsed], or at 0 on the first tick. */
        public boolean passed(float prevElapsed, float elapsed) {
            return (prevElapsed < this.time || (prevElapsed == 0.0F && this.time == 0.0F)) && this.time <= elapsed;
        }
    }
}
