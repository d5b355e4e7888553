// Stand-in for Epic Fight Nightfall's EFNExsiliumgladiusAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNExsiliumgladiusAnimations {
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_A = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_a");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAAA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aaaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAAB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aaab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AABA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aaba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AABB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aabb");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_ab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_aba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABAA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_abaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABAB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_abab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_abb");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABBA = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_abba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABBB = AnimationManager.named("efn:biped/exsiliumgladius/exsiliumgladius_abbb");
}
