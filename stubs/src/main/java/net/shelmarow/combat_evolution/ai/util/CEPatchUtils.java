// Stand-in for Combat Evolution's CEPatchUtils (not served here): helpers over a patch's stamina,
// animation speed and behaviour-tree phase. Patches that are not CEHumanoidPatch have no stamina of
// CE's (status COMMON, full).
package net.shelmarow.combat_evolution.ai.util;

import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class CEPatchUtils {
    public static StaminaStatus getStaminaStatus(LivingEntityPatch<?> patch) {
        return patch instanceof CEHumanoidPatch<?> ce ? ce.getStaminaStatus() : StaminaStatus.COMMON;
    }

    /** Stamina as a share of max stamina, 0..1. */
    public static float getStaminaPercent(LivingEntityPatch<?> patch) {
        if (patch instanceof CEHumanoidPatch<?> ce) {
            float max = ce.getMaxStamina();
            return max <= 0.0F ? 0.0F : ce.getStamina() / max;
        }
        return 1.0F;
    }

    /** Sets stamina, clamped to 0..max stamina. */
    public static void setStamina(LivingEntityPatch<?> patch, float stamina) {
        if (patch instanceof CEHumanoidPatch<?> ce) {
            ce.setStamina(stamina);
        }
    }

    /** Sets the play speed of the animation the patch plays now. */
    public static void setPlaySpeed(MobPatch<?> patch, float speed) {
        AnimationPlayer player = patch.getAnimator().getPlayerFor(null);
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }

    /** Sets the phase of the patch's behaviour tree (read by phaseContain conditions). */
    public static void setPhase(MobPatch<?> patch, int phase) {
        if (patch instanceof CEHumanoidPatch<?> ce && ce.getCombatBehaviors() != null) {
            ce.getCombatBehaviors().setPhase(phase);
        }
    }
}
