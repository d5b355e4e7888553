// Stand-in for Epic Fight's Animations (not served here): Epic Fight's own animations the project names, plus the
// biped living and hit animations the patches fall back to (hit animations carry their hurt level).
package yesman.epicfight.gameasset;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.api.utils.math.Vec3f;

public class Animations {
    private static final AnimationManager.AnimationBuilder BUILDER = new AnimationManager.AnimationBuilder("epicfight");

    public static final AnimationAccessor<StaticAnimation> BIPED_IDLE = living("biped/living/idle", 2.0F);
    public static final AnimationAccessor<StaticAnimation> BIPED_WALK = living("biped/living/walk", 1.0F);
    public static final AnimationAccessor<StaticAnimation> BIPED_RUN = living("biped/living/run", 0.8F);
    public static final AnimationAccessor<StaticAnimation> BIPED_DEATH = BUILDER.nextAccessor("biped/living/death", a -> new StaticAnimation(1.5F, false, a).addState(EntityState.INACTION, true));
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_SHORT = hit("biped/combat/hit_short", 0.3F, 1);
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_LONG = hit("biped/combat/hit_long", 0.6F, 2);
    public static final AnimationAccessor<StaticAnimation> BIPED_KNOCKDOWN = hit("biped/combat/knockdown", 2.0F, 3);
    public static final AnimationAccessor<StaticAnimation> BIPED_COMMON_NEUTRALIZED = hit("biped/skill/guard_break1", 2.0F, 3);
    public static final AnimationAccessor<StaticAnimation> BIPED_LANDING = hit("biped/living/landing", 0.4F, 1);
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_GUARD_ACTIVE_HIT1 = AnimationManager.named("epicfight:biped/skill/guard_longsword_hit_active1");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_GUARD_ACTIVE_HIT2 = AnimationManager.named("epicfight:biped/skill/guard_longsword_hit_active2");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_AUTO1 = AnimationManager.attack("epicfight:biped/combat/sword_dual_auto1");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_AUTO2 = AnimationManager.attack("epicfight:biped/combat/sword_dual_auto2");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_AUTO3 = AnimationManager.attack("epicfight:biped/combat/sword_dual_auto3");
    public static final AnimationAccessor<StaticAnimation> DANCING_EDGE = AnimationManager.attack("epicfight:biped/skill/dancing_edge");
    public static final AnimationAccessor<StaticAnimation> SWEEPING_EDGE = AnimationManager.attack("epicfight:biped/skill/sweeping_edge");
    public static final AnimationAccessor<StaticAnimation> WRATHFUL_LIGHTING = AnimationManager.attack("epicfight:biped/skill/wrathful_lighting");

    private static AnimationAccessor<StaticAnimation> living(String path, float length) {
        return BUILDER.nextAccessor(path, a -> new StaticAnimation(length, true, a));
    }

    private static AnimationAccessor<StaticAnimation> hit(String path, float length, int hurtLevel) {
        // Each animation built here holds only a length and its states, with no keyframes; Epic
        // Fight loads its animations' keyframes from asset files.
        return BUILDER.nextAccessor(path, a -> new StaticAnimation(length, false, a).newTimePair(0.0F, Float.MAX_VALUE)
            .addState(EntityState.HURT_LEVEL, hurtLevel).addState(EntityState.INACTION, true).addState(EntityState.MOVEMENT_LOCKED, true));
    }

    public static class ReusableSources {
        /** Params: offset (Vec3f) from the entity's feet, joint, radius (Double), volume (Float): cracks the ground in a circle. */
        public static final AnimationEvent.EventFunction FRACTURE_GROUND_SIMPLE = (entitypatch, animation, params) -> {
            LivingEntity entity = entitypatch.getOriginal();
            Vec3f offset = (Vec3f) params[0];
            // The center is the entity's position plus the offset, and the joint argument is
            // ignored; Epic Fight instead places it at the joint's posed position.
            Vec3 center = entity.m_20182_().m_82520_(offset.x, offset.y, offset.z);
            LevelUtil.circleSlamFracture(entity, entity.m_9236_(), center, ((Number) params[2]).doubleValue(), false, false, false);
        };
    }
}
