// Stand-in for Epic Fight Nightfall's EFNDualSwordAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds thirteen accessors for efn biped/dual_sword paths: nine built with
 * AnimationManager.attack, and four, the dodge, idle, run and walk, with AnimationManager.named.
 * Each field name is the path's last segment in upper case.
 */
public class EFNDualSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AIRSLASH = AnimationManager.attack("efn:biped/dual_sword/nf_dual_airslash");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AUTO1 = AnimationManager.attack("efn:biped/dual_sword/nf_dual_auto1");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AUTO2 = AnimationManager.attack("efn:biped/dual_sword/nf_dual_auto2");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AUTO3 = AnimationManager.attack("efn:biped/dual_sword/nf_dual_auto3");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AUTO4 = AnimationManager.attack("efn:biped/dual_sword/nf_dual_auto4");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_DASH = AnimationManager.attack("efn:biped/dual_sword/nf_dual_dash");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_DODGE = AnimationManager.named("efn:biped/dual_sword/nf_dual_dodge");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_IDLE = AnimationManager.named("efn:biped/dual_sword/nf_dual_idle");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_RUN = AnimationManager.named("efn:biped/dual_sword/nf_dual_run");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_SKILL = AnimationManager.attack("efn:biped/dual_sword/nf_dual_skill");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_SKILL_EXTEND = AnimationManager.attack("efn:biped/dual_sword/nf_dual_skill_extend");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_STORMATK = AnimationManager.attack("efn:biped/dual_sword/nf_dual_stormatk");
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_WALK = AnimationManager.named("efn:biped/dual_sword/nf_dual_walk");
}
