// Stand-in for Epic Fight Nightfall's EFNClawAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named; attacks: AnimationManager.attack, with a hit window).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNClawAnimations {
    // a roar, reaching farther than a strike: 4 blocks around its user
    public static final AnimationAccessor<StaticAnimation> NF_CLAW_BEASTROAR = AnimationManager.attack("efn:biped/claw/nf_claw_beastroar", 4.0D);
}
