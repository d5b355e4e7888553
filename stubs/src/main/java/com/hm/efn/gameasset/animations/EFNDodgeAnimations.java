// Stand-in for Epic Fight Nightfall's EFNDodgeAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds fifteen accessors, all made with AnimationManager.named rather than attack, from efn paths
 * under biped/dodge; each field name is the last path segment in upper case.
 */
public class EFNDodgeAnimations {
    public static final AnimationAccessor<StaticAnimation> DODGE_ROLL_B = AnimationManager.named("efn:biped/dodge/dodge_roll_b");
    public static final AnimationAccessor<StaticAnimation> DODGE_ROLL_B_MOB = AnimationManager.named("efn:biped/dodge/dodge_roll_b_mob");
    public static final AnimationAccessor<StaticAnimation> DODGE_ROLL_F_MOB = AnimationManager.named("efn:biped/dodge/dodge_roll_f_mob");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_B = AnimationManager.named("efn:biped/dodge/dodge_step_b");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_B_MOB = AnimationManager.named("efn:biped/dodge/dodge_step_b_mob");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_L = AnimationManager.named("efn:biped/dodge/dodge_step_l");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_L_MOB = AnimationManager.named("efn:biped/dodge/dodge_step_l_mob");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_R = AnimationManager.named("efn:biped/dodge/dodge_step_r");
    public static final AnimationAccessor<StaticAnimation> DODGE_STEP_R_MOB = AnimationManager.named("efn:biped/dodge/dodge_step_r_mob");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_B = AnimationManager.named("efn:biped/dodge/yamato_step_b");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_D = AnimationManager.named("efn:biped/dodge/yamato_step_d");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_F = AnimationManager.named("efn:biped/dodge/yamato_step_f");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_L = AnimationManager.named("efn:biped/dodge/yamato_step_l");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_R = AnimationManager.named("efn:biped/dodge/yamato_step_r");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STEP_U = AnimationManager.named("efn:biped/dodge/yamato_step_u");
}
