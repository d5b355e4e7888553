// Stand-in for Epic Fight Nightfall's EFNClawAnimations (not served here): the animations the project names, each a registered
// accessor with its name and the default length (AnimationManager.named).
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNClawAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_CLAW_BEASTROAR = AnimationManager.named("efn:biped/claw/nf_claw_beastroar");
}
