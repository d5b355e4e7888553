// Stand-in for Minecraft's TargetingConditions (not served here): whether an attacker may target an
// entity in combat (alive, not a spectator or creative player, not allied, range, line of sight, a selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions() {
    }

    /** forCombat */
    public static TargetingConditions m_148352_() { return new TargetingConditions(); }

    /** range (0 or less: any distance) */
    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    /** ignoreLineOfSight */
    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    /** selector */
    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /** test */
    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || target.m_5833_()) {
            return false;
        }
        if (this.selector != null && !this.selector.test(target)) {
            return false;
        }
        if (target instanceof Player player && player.m_7500_()) {
            return false;
        }
        if (attacker != null) {
            if (attacker.m_7307_(target)) {
                return false;
            }
            if (this.range > 0.0) {
                // Minecraft first scales the range by how visible the target is (sneaking,
                // invisibility) before this floor; this stub does not.
                double max = Math.max(this.range, 2.0);
                if (attacker.m_20280_(target) > max * max) {
                    return false;
                }
            }
            if (this.checkLineOfSight && attacker instanceof Mob mob && !mob.m_21574_().m_148306_(target)) {
                return false;
            }
        }
        return true;
    }
}
