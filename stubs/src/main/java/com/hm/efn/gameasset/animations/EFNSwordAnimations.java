// Stand-in for Epic Fight Nightfall's EFNSwordAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds twelve accessors on efn biped/sword paths: eight through AnimationManager.attack, and the
 * guard, idle, run and walk through AnimationManager.named.
 */
public class EFNSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_AIRSLASH = AnimationManager.attack("efn:biped/sword/nf_sword_airslash");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_AUTO1 = AnimationManager.attack("efn:biped/sword/nf_sword_auto1");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_AUTO2 = AnimationManager.attack("efn:biped/sword/nf_sword_auto2");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_AUTO3 = AnimationManager.attack("efn:biped/sword/nf_sword_auto3");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_AUTO4 = AnimationManager.attack("efn:biped/sword/nf_sword_auto4");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_DASH = AnimationManager.attack("efn:biped/sword/nf_sword_dash");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_GUARD = AnimationManager.named("efn:biped/sword/nf_sword_guard");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_IDLE = AnimationManager.named("efn:biped/sword/nf_sword_idle");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_RUN = AnimationManager.named("efn:biped/sword/nf_sword_run");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_SKILL_FIRST = AnimationManager.attack("efn:biped/sword/nf_sword_skill_first");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_SKILL_SECOND = AnimationManager.attack("efn:biped/sword/nf_sword_skill_second");
    public static final AnimationAccessor<StaticAnimation> NF_SWORD_WALK = AnimationManager.named("efn:biped/sword/nf_sword_walk");
}
