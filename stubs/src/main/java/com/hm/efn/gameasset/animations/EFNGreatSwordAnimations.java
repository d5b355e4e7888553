// Stand-in for Epic Fight Nightfall's EFNGreatSwordAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds fourteen accessors on efn biped/greatsword paths: ten through AnimationManager.attack, and
 * four (walk, charging_mob, idle, run) through AnimationManager.named. Each field name is its
 * path's last segment in upper case.
 */
public class EFNGreatSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWOED_WALK = AnimationManager.named("efn:biped/greatsword/ng_greatswoed_walk");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AIRSLASH_NEW = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_airslash_new");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO1 = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_auto1");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO2 = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_auto2");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO3 = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_auto3");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_CHARG1MAX_FIRST = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_charg1max_first");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_CHARG1MAX_SECOND = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_charg1max_second");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_CHARG1MIN = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_charg1min");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_CHARGING_MOB = AnimationManager.named("efn:biped/greatsword/ng_greatsword_charging_mob");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_DASH = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_dash");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_IDLE = AnimationManager.named("efn:biped/greatsword/ng_greatsword_idle");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_RUN = AnimationManager.named("efn:biped/greatsword/ng_greatsword_run");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_SKILL_CLASH = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_skill_clash");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_SKILL_CLASH_HIT = AnimationManager.attack("efn:biped/greatsword/ng_greatsword_skill_clash_hit");
}
