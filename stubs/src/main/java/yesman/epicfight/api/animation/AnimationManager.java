// Stand-in for Epic Fight's AnimationManager (not served here): the animation registry, its accessors and its
// registry event. Animations are built on first get() by the factory handed to AnimationBuilder.nextAccessor.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;

public class AnimationManager {
    private static final Map<ResourceLocation, AnimationAccessor<?>> REGISTRY = new LinkedHashMap<>();

    /** Host-only: the accessor registered under a name ("ns:path"), or null. */
    public static AnimationAccessor<?> byName(String name) {
        return REGISTRY.get(ResourceLocation.parse(name));
    }

    /** Host-only helper for other mods' animations the project only names: an action of the default length (as a living animation it just loops). */
    public static AnimationAccessor<StaticAnimation> named(String name) {
        return register(new AnimationAccessor<>(ResourceLocation.parse(name), accessor -> new StaticAnimation(StaticAnimation.DEFAULT_LENGTH, false, accessor)
            .newTimePair(0.0F, Float.MAX_VALUE).addState(EntityState.INACTION, true).addState(EntityState.MOVEMENT_LOCKED, true)));
    }

    /** Host-only helper for other mods' attack animations the project only names: an attack of the default length with one
     *  hit window [0.3, 0.5] s that reaches 2 blocks around the attacker (the attack-damage attribute, stun SHORT). */
    public static AnimationAccessor<StaticAnimation> attack(String name) {
        return attack(name, 2.0D);
    }

    /** The same, reaching `reach` blocks around the attacker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AnimationAccessor<StaticAnimation> attack(String name, double reach) {
        return register(new AnimationAccessor<>(ResourceLocation.parse(name), accessor -> new AttackAnimation(0.1F, 0.3F, 0.3F, 0.5F, 0.5F,
            new MultiOBBCollider(1, reach, reach, reach, 0.0D, 0.0D, 0.0D), ((HumanoidArmature) Armatures.BIPED.get()).toolR, (AnimationAccessor) accessor, Armatures.BIPED)));
    }

    static <A extends StaticAnimation> AnimationAccessor<A> register(AnimationAccessor<A> accessor) {
        REGISTRY.put(accessor.registryName(), accessor);
        return accessor;
    }

    public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation registryName;
        private final Function<AnimationAccessor<A>, A> factory;
        private A animation;

        public AnimationAccessor(ResourceLocation registryName, Function<AnimationAccessor<A>, A> factory) {
            this.registryName = registryName;
            this.factory = factory;
        }

        @Override
        public A get() {
            if (this.animation == null) {
                this.animation = this.factory.apply(this);
            }
            return this.animation;
        }

        @Override
        public ResourceLocation registryName() {
            return this.registryName;
        }

        @Override
        public String toString() {
            return this.registryName.toString();
        }
    }

    public static class AnimationBuilder {
        private final String modid;

        public AnimationBuilder(String modid) {
            this.modid = modid;
        }

        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> factory) {
            return register(new AnimationAccessor<>(ResourceLocation.fromNamespaceAndPath(this.modid, path), factory));
        }
    }

    /** Posted on the mod bus at load; each newBuilder task runs at once with a builder for its mod id. */
    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String modid, Consumer<AnimationBuilder> task) {
            task.accept(new AnimationBuilder(modid));
        }
    }
}
