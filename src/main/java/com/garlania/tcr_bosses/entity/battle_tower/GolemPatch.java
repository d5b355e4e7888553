/*
 * A base Epic Fight humanoid patch for golem mobs that keeps hate amounts per UUID in one
 * MobHateTracker. setAIAsInfantry installs a MobHateTargetGoal that is given this patch, and
 * addHateData and getTotalHate forward to the same tracker.
 */
package com.garlania.tcr_bosses.entity.battle_tower;

import com.garlania.tcr_bosses.entity.goal.MobHateTargetGoal;
import com.garlania.tcr_bosses.entity.goal.MobHateTracker;

import java.util.UUID;

import net.minecraft.world.entity.Mob;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;

import yesman.epicfight.world.capabilities.entitypatch.Factions;

public abstract class GolemPatch<T extends Mob> extends CEHumanoidPatch<T> {
    /**
     * The supplier reads its value from original each time the tracker calls it, so the tracker
     * never holds a stale copy.
     */
    private final MobHateTracker hateTracker = new MobHateTracker(() -> this.original.m_9236_().m_46467_());

    public GolemPatch(Factions factions) {
        super(factions);
    }

    @Override
    public void setAIAsInfantry() {
        super.setAIAsInfantry();
        // The predicate matches MobHateTargetGoal entries so that earlier ones are filtered out
        // before the new one is registered with 0; repeated calls then leave one such goal, not
        // several.
        original.f_21346_.m_262460_(p -> p instanceof MobHateTargetGoal);
        original.f_21346_.m_25352_(0, new MobHateTargetGoal(this, original, true));
    }

    public void addHateData(UUID uuid, float damage){
        hateTracker.addHateData(uuid, damage);
    }

    public double getTotalHate(UUID uuid){
        return hateTracker.getTotalHate(uuid);
    }
}
