// Stand-in for Epic Fight Nightfall's EFNSkillAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNSkillAnimations {
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT1 = AnimationManager.named("efn:biped/skill/efn_guard_active_hit1");
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT2 = AnimationManager.named("efn:biped/skill/efn_guard_active_hit2");
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT3 = AnimationManager.named("efn:biped/skill/efn_guard_active_hit3");
    public static final AnimationAccessor<StaticAnimation> EXECUTION = AnimationManager.attack("efn:biped/skill/execution");
    public static final AnimationAccessor<StaticAnimation> STOMP = AnimationManager.attack("efn:biped/skill/stomp");
}
