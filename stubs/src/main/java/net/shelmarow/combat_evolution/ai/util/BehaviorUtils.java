// Stand-in for Combat Evolution's BehaviorUtils (not served here): queries on a patch's behaviour tree.
package net.shelmarow.combat_evolution.ai.util;

import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class BehaviorUtils {
    /** The behaviour the patch's tree runs now, or null (no tree, or between behaviours). */
    public static CECombatBehaviors.Behavior<?> getCurrentBehavior(LivingEntityPatch<?> patch) {
        if (patch instanceof CEHumanoidPatch<?> ce && ce.getCombatBehaviors() != null) {
            return ce.getCombatBehaviors().getCurrentBehavior();
        }
        return null;
    }
}
