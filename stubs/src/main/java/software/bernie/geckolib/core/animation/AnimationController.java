// Stand-in for GeckoLib's AnimationController (not served here): plays the animation its handler asks for,
// or a triggered one, stage by stage over game ticks. Lengths come from the entity's animation file.
package software.bernie.geckolib.core.animation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    /** Length in ticks of an animation that no animation file gives. */
    public static final int DEFAULT_LENGTH_TICKS = 20;
    private static final Map<String, Map<String, Integer>> LENGTHS_BY_FILE = new HashMap<>();

    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private int stageIndex;
    private int stageTick;
    private int transitionLeft;
    private boolean finished;

    public AnimationController(T animatable, AnimationStateHandler<T> handler) {
        this(animatable, "base_controller", 0, handler);
    }

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    /** Registers an animation that triggerAnim can start on this controller by name. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Starts (or restarts) the named triggerable animation; false when this controller has none of that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        start(animation);
        return true;
    }

    /** Plays this animation; the same animation again keeps its progress. */
    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            stop();
        } else if (!animation.equals(currentAnimation)) {
            start(animation);
        }
    }

    /** The name of the stage playing now, or null when nothing plays. */
    public String getCurrentAnimationName() {
        return currentAnimation == null || finished ? null : currentAnimation.getAnimationStages().get(stageIndex).animationName();
    }

    /** Host-only: one game tick. The handler decides unless a triggered animation plays. */
    public void tick() {
        // This stub steps in whole game ticks, while GeckoLib advances by render time and asks the
        // handler every frame.
        if (triggeredAnimation == null && handler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP) {
            stop();
            return;
        }
        if (currentAnimation == null || finished) {
            return;
        }
        if (transitionLeft > 0) {
            transitionLeft--;
            return;
        }
        RawAnimation.Stage stage = currentAnimation.getAnimationStages().get(stageIndex);
        if (++stageTick < lengthTicks(stage.animationName())) {
            return;
        }
        stageTick = 0;
        if (stage.loop()) {
            return;
        }
        if (stageIndex + 1 < currentAnimation.getAnimationStages().size()) {
            stageIndex++;
        } else if (triggeredAnimation != null) {
            // A finished triggered animation hands the controller back to its handler.
            triggeredAnimation = null;
            currentAnimation = null;
        } else {
            finished = true;
        }
    }

    private void start(RawAnimation animation) {
        currentAnimation = animation;
        stageIndex = 0;
        stageTick = 0;
        transitionLeft = transitionTicks;
        finished = false;
    }

    private void stop() {
        currentAnimation = null;
        triggeredAnimation = null;
        finished = false;
    }

    /** Ticks of the named animation, from assets/<ns>/animations/entity/<path>.animation.json of the entity's type. */
    private int lengthTicks(String animName) {
        if (!(animatable instanceof Entity entity)) {
            return DEFAULT_LENGTH_TICKS;
        }
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
        if (type == null) {
            return DEFAULT_LENGTH_TICKS;
        }
        String file = "assets/" + type.m_135827_() + "/animations/entity/" + type.m_135815_() + ".animation.json";
        Integer ticks = LENGTHS_BY_FILE.computeIfAbsent(file, AnimationController::readLengths).get(animName);
        return ticks == null ? DEFAULT_LENGTH_TICKS : ticks;
    }

    private static Map<String, Integer> readLengths(String file) {
        Map<String, Integer> lengths = new HashMap<>();
        InputStream in = AnimationController.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            return lengths;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject animations = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("animations");
            for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                JsonElement seconds = entry.getValue().getAsJsonObject().get("animation_length");
                // This stub gives a missing animation_length the default length, while GeckoLib
                // takes the length from the last keyframe.
                if (seconds != null) {
                    lengths.put(entry.getKey(), Math.max(1, Math.round(seconds.getAsFloat() * 20)));
                }
            }
        } catch (Exception e) {
            // An unreadable file leaves every animation at the default length.
        }
        return lengths;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
