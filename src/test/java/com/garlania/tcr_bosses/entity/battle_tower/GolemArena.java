/*
 * Sets up a fresh server level with a golem at the origin and a player with a million health at a
 * given x offset, and looks up the golem's Epic Fight patch of the requested type. Tests advance
 * it through tickUntil, which re-pins both entities before every tick while distance is 0 or more.
 * They then read state through behavior, played and playing, and can switch the player's guard
 * skill. A distance below 0 stops the pinning, for tests that move or remove the player
 * themselves.
 */
package com.garlania.tcr_bosses.entity.battle_tower;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.garlania.tcr_bosses.TestHost;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.minecraftforge.api.distmarker.Dist;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** A golem spawned at the origin of a fresh server level next to a player who survives its blows. */
public final class GolemArena<G extends AbstractGolem, P extends GolemPatch<G>> {
    /**
     * Each arena owns its level, so entities never leak between arenas.
     */
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final G golem;
    public final P patch;
    /** Where the player stands from the golem (x offset) while pinned; below 0: nobody is moved. */
    public double distance;

    public GolemArena(Supplier<EntityType<G>> type, Class<P> patchType, double distance) {
        TestHost.load(Dist.DEDICATED_SERVER, true);
        this.distance = distance;
        this.player = TestHost.player(this.level, distance, 64, 0);
        // Max health is raised before health is set to the same million.
        this.player.m_21051_(Attributes.f_22276_).m_22100_(1.0E6);
        this.player.m_21153_(1.0E6F);
        this.golem = TestHost.spawn(type.get(), this.level, 0, 64, 0);
        // The patch is looked up once here, so every accessor below reads this same patch.
        this.patch = EpicFightCapabilities.getEntityPatch(this.golem, patchType);
    }

    public PlayerPatch<?> playerPatch() {
        return EpicFightCapabilities.getEntityPatch(this.player, PlayerPatch.class);
    }

    public void guard(boolean on) {
        // Turns the player's guard skill on or off.
        this.playerPatch().getSkill(SkillSlots.GUARD).setActivated(on);
    }

    /** Ticks (golem kept home, player kept at the distance) until the condition holds or max ticks passed. */
    public boolean tickUntil(int max, BooleanSupplier condition) {
        for (int i = 0; i < max; i++) {
            // Pinning both entities every tick keeps their gap fixed however the golem lunges or
            // knocks the player back.
            if (this.distance >= 0) {
                // The golem sits at the block centre (0.5, 0.5) and the player sits distance
                // blocks further along x.
                this.golem.m_6034_(0.5, 64, 0.5);
                this.player.m_6034_(0.5 + this.distance, 64, 0.5);
            }
            TestHost.tick(this.level, 1);
            // Checked after each tick, so even a condition already true costs one tick; with max 0
            // it returns false without ticking.
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    public String behavior() {
        CECombatBehaviors.Behavior<?> behavior = BehaviorUtils.getCurrentBehavior(this.patch);
        // Null when no behavior is current; otherwise the behavior name as a string.
        return behavior == null ? null : String.valueOf(behavior.getBehaviorName());
    }

    public boolean played(AnimationManager.AnimationAccessor<?> animation) {
        // True if the animation appears anywhere in the animator's history, not only if it is
        // playing now.
        return this.patch.getAnimator().getHistory().contains(animation);
    }

    public Object playing() {
        return this.patch.getAnimator().getPlayerFor(null).getAnimation();
    }

    public void healthRatio(float ratio) {
        // Health becomes a share of max; for the core golem's 620 max, 0.6 gives 372.
        this.golem.m_21153_(this.golem.m_21233_() * ratio);
    }
}
