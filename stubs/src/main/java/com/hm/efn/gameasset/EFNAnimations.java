// Stand-in for Epic Fight Nightfall's EFNAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNAnimations {
    public static final AnimationAccessor<StaticAnimation> DMC5_V_JC = AnimationManager.attack("efn:biped/dmc5_v_jc");
}
