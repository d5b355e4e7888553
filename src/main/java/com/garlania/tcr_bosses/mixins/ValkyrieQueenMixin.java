/*
 * Mixin into ValkyrieQueen that runs at the start of every tick: on a ServerLevel with TCR loaded,
 * it spawns the VALKYRIE entity via m_262496_ and calls m_146870_ on the queen once that spawn
 * returns an entity.
 */
package com.garlania.tcr_bosses.mixins;

import com.aetherteam.aether.entity.monster.dungeon.AbstractValkyrie;
import com.aetherteam.aether.entity.monster.dungeon.boss.ValkyrieQueen;
import com.garlania.tcr_bosses.TCRBossesMod;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ValkyrieQueen.class)
public abstract class ValkyrieQueenMixin extends AbstractValkyrie {

    /**
     * Exists so the class compiles against AbstractValkyrie's constructor.
     */
    public ValkyrieQueenMixin(EntityType<? extends AbstractValkyrie> type, Level world) {
        super(type, world);
    }

    // Replaces the queen with the TCR valkyrie on the server side
    @Inject(method = "tick", at = @At("HEAD"))
    private void tcr$tick(CallbackInfo ci) {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // Returning here only skips the swap; the queen's own tick still runs.
            if (!TCRBossesMod.isTcrLoaded()) {
                return;
            }
            // The spawn position comes from m_20097_().m_7494_().
            Entity entity = TCRBossEntities.VALKYRIE.get().m_262496_(serverLevel, m_20097_().m_7494_(), MobSpawnType.MOB_SUMMONED);
            if (entity != null) {
                // A null result leaves the queen in place, so the next tick tries the spawn again.
                this.m_146870_();
            }
        }
    }

}
