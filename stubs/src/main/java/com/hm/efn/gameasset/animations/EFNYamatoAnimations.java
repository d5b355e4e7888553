// Stand-in for Epic Fight Nightfall's EFNYamatoAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Holds thirty-three accessors on efn biped/yamato paths, each field named after its last path
 * segment in upper case. Twenty-eight come from AnimationManager.attack; the other five, idle,
 * run, walk, upperslash_hold and volcanol_charge, come from AnimationManager.named.
 */
public class EFNYamatoAnimations {
    public static final AnimationAccessor<StaticAnimation> YAMATO_AERIALRAVE_AUTO1 = AnimationManager.attack("efn:biped/yamato/yamato_aerialrave_auto1");
    public static final AnimationAccessor<StaticAnimation> YAMATO_AERIALRAVE_AUTO2 = AnimationManager.attack("efn:biped/yamato/yamato_aerialrave_auto2");
    public static final AnimationAccessor<StaticAnimation> YAMATO_AERIALRAVE_AUTO3 = AnimationManager.attack("efn:biped/yamato/yamato_aerialrave_auto3");
    public static final AnimationAccessor<StaticAnimation> YAMATO_AIRFLUSH = AnimationManager.attack("efn:biped/yamato/yamato_airflush");
    public static final AnimationAccessor<StaticAnimation> YAMATO_DIVORCE_AUTO1 = AnimationManager.attack("efn:biped/yamato/yamato_divorce_auto1");
    public static final AnimationAccessor<StaticAnimation> YAMATO_DIVORCE_AUTO2 = AnimationManager.attack("efn:biped/yamato/yamato_divorce_auto2");
    public static final AnimationAccessor<StaticAnimation> YAMATO_DIVORCE_AUTO3 = AnimationManager.attack("efn:biped/yamato/yamato_divorce_auto3");
    public static final AnimationAccessor<StaticAnimation> YAMATO_DRIVE_MOB = AnimationManager.attack("efn:biped/yamato/yamato_drive_mob");
    public static final AnimationAccessor<StaticAnimation> YAMATO_EXTEND_AUTO3 = AnimationManager.attack("efn:biped/yamato/yamato_extend_auto3");
    public static final AnimationAccessor<StaticAnimation> YAMATO_EXTEND_AUTO4 = AnimationManager.attack("efn:biped/yamato/yamato_extend_auto4");
    public static final AnimationAccessor<StaticAnimation> YAMATO_EXTEND_AUTO5 = AnimationManager.attack("efn:biped/yamato/yamato_extend_auto5");
    public static final AnimationAccessor<StaticAnimation> YAMATO_FLARECUT = AnimationManager.attack("efn:biped/yamato/yamato_flarecut");
    public static final AnimationAccessor<StaticAnimation> YAMATO_FLARECUT_RISING = AnimationManager.attack("efn:biped/yamato/yamato_flarecut_rising");
    public static final AnimationAccessor<StaticAnimation> YAMATO_HELMBREAKER = AnimationManager.attack("efn:biped/yamato/yamato_helmbreaker");
    public static final AnimationAccessor<StaticAnimation> YAMATO_IDLE = AnimationManager.named("efn:biped/yamato/yamato_idle");
    public static final AnimationAccessor<StaticAnimation> YAMATO_JUDEMENCUT = AnimationManager.attack("efn:biped/yamato/yamato_judemencut");
    public static final AnimationAccessor<StaticAnimation> YAMATO_JUDEMENCUT_ALL = AnimationManager.attack("efn:biped/yamato/yamato_judemencut_all");
    public static final AnimationAccessor<StaticAnimation> YAMATO_JUDEMENCUT_JUST_MOB = AnimationManager.attack("efn:biped/yamato/yamato_judemencut_just_mob");
    public static final AnimationAccessor<StaticAnimation> YAMATO_KILLERBEE = AnimationManager.attack("efn:biped/yamato/yamato_killerbee");
    public static final AnimationAccessor<StaticAnimation> YAMATO_KILLERBEE_HIT = AnimationManager.attack("efn:biped/yamato/yamato_killerbee_hit");
    public static final AnimationAccessor<StaticAnimation> YAMATO_NORMAL_AUTO1 = AnimationManager.attack("efn:biped/yamato/yamato_normal_auto1");
    public static final AnimationAccessor<StaticAnimation> YAMATO_NORMAL_AUTO2 = AnimationManager.attack("efn:biped/yamato/yamato_normal_auto2");
    public static final AnimationAccessor<StaticAnimation> YAMATO_NORMAL_AUTO3 = AnimationManager.attack("efn:biped/yamato/yamato_normal_auto3");
    public static final AnimationAccessor<StaticAnimation> YAMATO_ORBIT_1 = AnimationManager.attack("efn:biped/yamato/yamato_orbit_1");
    public static final AnimationAccessor<StaticAnimation> YAMATO_ORBIT_2 = AnimationManager.attack("efn:biped/yamato/yamato_orbit_2");
    public static final AnimationAccessor<StaticAnimation> YAMATO_REPAIDSLASH = AnimationManager.attack("efn:biped/yamato/yamato_repaidslash");
    public static final AnimationAccessor<StaticAnimation> YAMATO_RUN = AnimationManager.named("efn:biped/yamato/yamato_run");
    public static final AnimationAccessor<StaticAnimation> YAMATO_STOMP = AnimationManager.attack("efn:biped/yamato/yamato_stomp");
    public static final AnimationAccessor<StaticAnimation> YAMATO_UPPERSLASH = AnimationManager.attack("efn:biped/yamato/yamato_upperslash");
    public static final AnimationAccessor<StaticAnimation> YAMATO_UPPERSLASH_HOLD = AnimationManager.named("efn:biped/yamato/yamato_upperslash_hold");
    public static final AnimationAccessor<StaticAnimation> YAMATO_VOLCANOL = AnimationManager.attack("efn:biped/yamato/yamato_volcanol");
    public static final AnimationAccessor<StaticAnimation> YAMATO_VOLCANOL_CHARGE = AnimationManager.named("efn:biped/yamato/yamato_volcanol_charge");
    public static final AnimationAccessor<StaticAnimation> YAMATO_WALK = AnimationManager.named("efn:biped/yamato/yamato_walk");
}
