/*
 * Chooses a mob's attack target by accumulated hate, read through a UUID-to-score function,
 * instead of by plain proximity. Both canUse and canContinueToUse go through findTarget, which
 * scans living entities within follow distance at most once every 10 game ticks, keeps the
 * highest-hate valid candidate and falls back to the nearest player when nobody has positive hate.
 * The pick is stored in the goal and pushed to the mob whenever canContinueToUse succeeds; staying
 * unseen past the unseen-memory limit drops it.
 */
package com.garlania.tcr_bosses.entity.goal;

import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;

import java.util.EnumSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MobHateTargetGoal extends TargetGoal {

    /**
     * Throttle for findTarget: 10 game ticks, half a second at 20 ticks per second, between area
     * scans.
     */
    private static final int SEARCH_INTERVAL_TICKS = 10;

    private final ToDoubleFunction<UUID> hateProvider;
    private final Predicate<LivingEntity> targetPredicate;
    private final TargetingConditions targetConditions = TargetingConditions.m_148352_().m_148355_();

    @Nullable
    protected LivingEntity target;
    private int unseenTicks;
    private long nextSearchTick;

    public MobHateTargetGoal(GolemPatch<?> golemPatch, Mob mob, boolean mustSee) {
        // Golem variant: hate comes from the patch's damage totals, and every living entity passes
        // the extra filter.
        this(mob, mustSee, golemPatch::getTotalHate, living -> true);
    }

    public MobHateTargetGoal(Mob mob, boolean mustSee, ToDoubleFunction<UUID> hateProvider, Predicate<LivingEntity> targetPredicate) {
        super(mob, mustSee);
        this.hateProvider = hateProvider;
        this.targetPredicate = targetPredicate;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Returns false without scanning while the mob is dead or the throttle has not expired, so
        // an idle mob scans at most once per interval.
        if(!this.f_26135_.m_6084_() || this.f_26135_.m_9236_().m_46467_() < nextSearchTick){
            return false;
        }
        findTarget();
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        if (!this.f_26135_.m_6084_()) {
            return false;
        }

        // An invalid target is replaced at once, ignoring the throttle; a valid one that must be
        // seen is dropped only after more than f_26138_ consecutive unseen checks, and any
        // sighting resets the count.
        if (!isValidTarget(target)) {
            target = null;
            findTarget();
        } else {
            if (f_26136_ && !f_26135_.m_21574_().m_148306_(target)) {
                if (++unseenTicks > f_26138_) {
                    target = null;
                    findTarget();
                }
            } else {
                unseenTicks = 0;
            }

            // A valid target is still re-evaluated when the throttle expires, so a higher-hate
            // attacker can take over.
            if(this.f_26135_.m_9236_().m_46467_() >= nextSearchTick){
                findTarget();
            }
        }

        if (target == null) {
            return false;
        }

        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    protected AABB getTargetSearchArea(double distance) {
        return f_26135_.m_20191_().m_82400_(distance);
    }

    private boolean isValidTarget(@Nullable LivingEntity candidate) {
        // Rejects null, the mob itself, dead or removed entities, those in another level,
        // spectators and creative players before the predicate and the range-limited attack check.
        if (candidate == null || candidate == f_26135_ || !candidate.m_6084_() || candidate.m_213877_() || candidate.m_9236_() != f_26135_.m_9236_() || candidate.m_5833_()) {
            return false;
        }
        if (candidate instanceof Player player && player.m_7500_()) {
            return false;
        }
        return targetPredicate.test(candidate) && m_26150_(candidate, targetConditions.m_26883_(m_7623_()));
    }

    protected void findTarget() {
        // Rescheduling here means every call resets the throttle, including the immediate
        // replacements in canContinueToUse.
        nextSearchTick = f_26135_.m_9236_().m_46467_() + SEARCH_INTERVAL_TICKS;

        // The current target seeds the search only if still valid and either a player or holding
        // positive hate.
        LivingEntity bestTarget = isValidTarget(target) ? target : null;
        double bestHate = bestTarget == null ? 0.0D : hateProvider.applyAsDouble(bestTarget.m_20148_());
        if (!(bestTarget instanceof Player) && bestHate <= 0.0D) {
            bestTarget = null;
        }
        double bestDistanceSqr = bestTarget == null ? Double.MAX_VALUE : f_26135_.m_20280_(bestTarget);

        for (LivingEntity candidate : f_26135_.m_9236_().m_6443_(LivingEntity.class, getTargetSearchArea(m_7623_()), this::isValidTarget)) {
            // The current target is exempt from the sight skip; the unseen counter decides when it
            // is lost.
            if (f_26136_ && candidate != target && !f_26135_.m_21574_().m_148306_(candidate)) {
                continue;
            }

            double candidateHate = hateProvider.applyAsDouble(candidate.m_20148_());
            if (candidateHate <= 0.0D && !(candidate instanceof Player)) {
                continue;
            }

            double distanceSqr = f_26135_.m_20280_(candidate);
            // Higher hate wins, and equal non-positive hate (undamaged players) goes to the closer
            // one. Example: player A at hate 0 and distance squared 100 loses to player B at hate
            // 0 and 25, then to a mob at hate 30; a later candidate also at 30 does not replace
            // it.
            if (bestTarget != null && !(candidateHate > bestHate) && !(candidateHate == bestHate && bestHate <= 0.0D && distanceSqr < bestDistanceSqr)) {
                continue;
            }

            bestTarget = candidate;
            bestHate = candidateHate;
            bestDistanceSqr = distanceSqr;
        }

        // A null result clears the stored target, making canContinueToUse return false.
        setTarget(bestTarget);
    }

    @Override
    public void m_8056_() {
        // Validity is checked again because the target may have died or left since canUse ran.
        if (!isValidTarget(target)) {
            target = null;
        }

        f_26135_.m_6710_(target);
        this.f_26137_ = target;
        super.m_8056_();
        unseenTicks = 0;
    }
    @Override
    public void m_8041_() {
        super.m_8041_();
        target = null;
        unseenTicks = 0;
    }

    public void setTarget(@Nullable LivingEntity target) {
        // Switching targets restarts the unseen count so time spent unseen on the old target does
        // not count against the new one.
        if (this.target != target) {
            unseenTicks = 0;
        }
        this.target = target;
        this.f_26137_ = target;
    }
}
