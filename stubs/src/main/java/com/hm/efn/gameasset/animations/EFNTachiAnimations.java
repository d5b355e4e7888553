// Stand-in for Epic Fight Nightfall's EFNTachiAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds twelve accessors on efn biped/tachi paths: nine through AnimationManager.attack, and idle,
 * run and walk through AnimationManager.named.
 */
public class EFNTachiAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AIRSLASH = AnimationManager.attack("efn:biped/tachi/nf_tachi_airslash");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO1 = AnimationManager.attack("efn:biped/tachi/nf_tachi_auto1");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO2 = AnimationManager.attack("efn:biped/tachi/nf_tachi_auto2");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO3 = AnimationManager.attack("efn:biped/tachi/nf_tachi_auto3");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO4 = AnimationManager.attack("efn:biped/tachi/nf_tachi_auto4");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO5 = AnimationManager.attack("efn:biped/tachi/nf_tachi_auto5");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_BLOODLUST = AnimationManager.attack("efn:biped/tachi/nf_tachi_bloodlust");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_BLOODLUST_END = AnimationManager.attack("efn:biped/tachi/nf_tachi_bloodlust_end");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_DASH = AnimationManager.attack("efn:biped/tachi/nf_tachi_dash");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_IDLE = AnimationManager.named("efn:biped/tachi/nf_tachi_idle");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_RUN = AnimationManager.named("efn:biped/tachi/nf_tachi_run");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_WALK = AnimationManager.named("efn:biped/tachi/nf_tachi_walk");
}
