// Stand-in for Epic Fight Nightfall's EFNShortSwordAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNShortSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AIRSLASH = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_airslash");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO1 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto1");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO2 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto2");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO3 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto3");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO4 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto4");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO5 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto5");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_AUTO6 = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_auto6");
    public static final AnimationAccessor<StaticAnimation> NF_SHORTSWORD_DASH = AnimationManager.attack("efn:biped/short_sword/nf_shortsword_dash");
}
