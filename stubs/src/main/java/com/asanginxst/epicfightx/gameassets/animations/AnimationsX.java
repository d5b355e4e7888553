// Stand-in for Epic Fight X's AnimationsX (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.asanginxst.epicfightx.gameassets.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationsX {
    public static final AnimationAccessor<StaticAnimation> BATTOJUTSU = AnimationManager.attack("epicfightx:biped/battojutsu");
    public static final AnimationAccessor<StaticAnimation> BATTOJUTSU_DASH = AnimationManager.attack("epicfightx:biped/battojutsu_dash");
    public static final AnimationAccessor<StaticAnimation> BIPED_BLOCK = AnimationManager.named("epicfightx:biped/biped_block");
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_SHIELD = AnimationManager.named("epicfightx:biped/biped_hit_shield");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_DAGGER_TWOHAND1 = AnimationManager.attack("epicfightx:biped/biped_mob_dagger_twohand1");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_DAGGER_TWOHAND2 = AnimationManager.attack("epicfightx:biped/biped_mob_dagger_twohand2");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_GREATSWORD = AnimationManager.attack("epicfightx:biped/biped_mob_greatsword");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_SWORD_DUAL1 = AnimationManager.attack("epicfightx:biped/biped_mob_sword_dual1");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_SWORD_DUAL2 = AnimationManager.attack("epicfightx:biped/biped_mob_sword_dual2");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_THROW = AnimationManager.attack("epicfightx:biped/biped_mob_throw");
    public static final AnimationAccessor<StaticAnimation> BIPED_PHANTOM_ASCENT_BACKWARD = AnimationManager.named("epicfightx:biped/biped_phantom_ascent_backward");
    public static final AnimationAccessor<StaticAnimation> BIPED_ROLL_BACKWARD = AnimationManager.named("epicfightx:biped/biped_roll_backward");
    public static final AnimationAccessor<StaticAnimation> BIPED_STEP_BACKWARD = AnimationManager.named("epicfightx:biped/biped_step_backward");
    public static final AnimationAccessor<StaticAnimation> ENDERMAN_KICK1 = AnimationManager.attack("epicfightx:biped/enderman_kick1");
    public static final AnimationAccessor<StaticAnimation> ENDERMAN_KICK_COMBO = AnimationManager.attack("epicfightx:biped/enderman_kick_combo");
    public static final AnimationAccessor<StaticAnimation> ENDERMAN_KNEE = AnimationManager.attack("epicfightx:biped/enderman_knee");
    public static final AnimationAccessor<StaticAnimation> GRASPING_SPIRAL_FIRST = AnimationManager.attack("epicfightx:biped/grasping_spiral_first");
    public static final AnimationAccessor<StaticAnimation> GRASPING_SPIRAL_SECOND = AnimationManager.attack("epicfightx:biped/grasping_spiral_second");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_AUTO1 = AnimationManager.attack("epicfightx:biped/greatsword_auto1");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_AUTO2 = AnimationManager.attack("epicfightx:biped/greatsword_auto2");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_DASH = AnimationManager.attack("epicfightx:biped/greatsword_dash");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD = AnimationManager.named("epicfightx:biped/greatsword_guard");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_HIT = AnimationManager.named("epicfightx:biped/greatsword_guard_hit");
    public static final AnimationAccessor<StaticAnimation> HEARTPIERCER = AnimationManager.attack("epicfightx:biped/heartpiercer");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_AUTO1 = AnimationManager.attack("epicfightx:biped/longsword_auto1");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_AUTO2 = AnimationManager.attack("epicfightx:biped/longsword_auto2");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_AUTO3 = AnimationManager.attack("epicfightx:biped/longsword_auto3");
    public static final AnimationAccessor<StaticAnimation> METEOR_SLAM = AnimationManager.attack("epicfightx:biped/meteor_slam");
    public static final AnimationAccessor<StaticAnimation> REVELATION_ONEHAND = AnimationManager.attack("epicfightx:biped/revelation_onehand");
    public static final AnimationAccessor<StaticAnimation> RUSHING_TEMPO1 = AnimationManager.attack("epicfightx:biped/rushing_tempo1");
    public static final AnimationAccessor<StaticAnimation> RUSHING_TEMPO2 = AnimationManager.attack("epicfightx:biped/rushing_tempo2");
    public static final AnimationAccessor<StaticAnimation> RUSHING_TEMPO3 = AnimationManager.attack("epicfightx:biped/rushing_tempo3");
    public static final AnimationAccessor<StaticAnimation> SPEAR_GUARD = AnimationManager.named("epicfightx:biped/spear_guard");
    public static final AnimationAccessor<StaticAnimation> SPEAR_TWOHAND_AIR_SLASH = AnimationManager.attack("epicfightx:biped/spear_twohand_air_slash");
    public static final AnimationAccessor<StaticAnimation> SPEAR_TWOHAND_AUTO1 = AnimationManager.attack("epicfightx:biped/spear_twohand_auto1");
    public static final AnimationAccessor<StaticAnimation> SPEAR_TWOHAND_AUTO2 = AnimationManager.attack("epicfightx:biped/spear_twohand_auto2");
    public static final AnimationAccessor<StaticAnimation> SWEEPING_EDGE = AnimationManager.attack("epicfightx:biped/sweeping_edge");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_DASH = AnimationManager.attack("epicfightx:biped/sword_dual_dash");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD = AnimationManager.named("epicfightx:biped/sword_guard");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT1 = AnimationManager.named("epicfightx:biped/sword_guard_active_hit1");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT2 = AnimationManager.named("epicfightx:biped/sword_guard_active_hit2");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT3 = AnimationManager.named("epicfightx:biped/sword_guard_active_hit3");
    public static final AnimationAccessor<StaticAnimation> TACHI_AUTO1 = AnimationManager.attack("epicfightx:biped/tachi_auto1");
    public static final AnimationAccessor<StaticAnimation> TACHI_AUTO2 = AnimationManager.attack("epicfightx:biped/tachi_auto2");
    public static final AnimationAccessor<StaticAnimation> TACHI_AUTO3 = AnimationManager.attack("epicfightx:biped/tachi_auto3");
    public static final AnimationAccessor<StaticAnimation> THE_GUILLOTINE = AnimationManager.attack("epicfightx:biped/the_guillotine");
    public static final AnimationAccessor<StaticAnimation> TRIDENT_AUTO1 = AnimationManager.attack("epicfightx:biped/trident_auto1");
    public static final AnimationAccessor<StaticAnimation> TRIDENT_AUTO2 = AnimationManager.attack("epicfightx:biped/trident_auto2");
    public static final AnimationAccessor<StaticAnimation> TRIDENT_AUTO3 = AnimationManager.attack("epicfightx:biped/trident_auto3");
    public static final AnimationAccessor<StaticAnimation> TSUNAMI_REINFORCED = AnimationManager.attack("epicfightx:biped/tsunami_reinforced");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_AUTO2 = AnimationManager.attack("epicfightx:biped/uchigatana_auto2");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_AUTO3 = AnimationManager.attack("epicfightx:biped/uchigatana_auto3");
    public static final AnimationAccessor<StaticAnimation> WRATHFUL_LIGHTING = AnimationManager.attack("epicfightx:biped/wrathful_lighting");
}
