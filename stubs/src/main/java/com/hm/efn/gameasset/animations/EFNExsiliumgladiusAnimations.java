// Stand-in for Epic Fight Nightfall's EFNExsiliumgladiusAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds fifteen accessors, all from AnimationManager.attack on efn biped/exsiliumgladius paths.
 * Their suffixes cover every A/B string that starts with A and is one to four letters long: 1 + 2
 * + 4 + 8 = 15.
 */
public class EFNExsiliumgladiusAnimations {
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_A = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_a");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAAA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aaaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAAB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aaab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AAB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AABA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aaba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AABB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aabb");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_ab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_aba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABAA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_abaa");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABAB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_abab");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_abb");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABBA = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_abba");
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_ABBB = AnimationManager.attack("efn:biped/exsiliumgladius/exsiliumgladius_abbb");
}
