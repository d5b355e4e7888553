// Stand-in for Combat Evolution's ShieldCounterAnimations (not served here): its animations, named only.
package net.shelmarow.combat_evolution.gameassets;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class ShieldCounterAnimations {
    public static final AnimationManager.AnimationAccessor<StaticAnimation> COUNTERED = AnimationManager.named("combat_evolution:biped/shield_counter/countered");
}
