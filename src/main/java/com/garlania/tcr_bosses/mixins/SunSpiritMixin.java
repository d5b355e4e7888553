/*
 * Each server tick, a sun spirit tries to summon a gilded hunter and removes itself once that
 * summon returns an entity. On the client, or when TCRBossesMod.isTcrLoaded() is false, nothing
 * happens.
 */
package com.garlania.tcr_bosses.mixins;

import com.aetherteam.aether.entity.monster.dungeon.AbstractValkyrie;
import com.aetherteam.aether.entity.monster.dungeon.boss.SunSpirit;
import com.garlania.tcr_bosses.TCRBossesMod;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SunSpirit.class)
public abstract class SunSpiritMixin extends PathfinderMob {

    public SunSpiritMixin(EntityType<? extends AbstractValkyrie> type, Level level) {
        super(type, level);
    }

    @Inject(method = "tick",at = @At("HEAD"))
    private void tcr$tick(CallbackInfo ci){
        if(this.m_9236_() instanceof ServerLevel serverLevel){
            if (!TCRBossesMod.isTcrLoaded()) {
                return;
            }
            // Spawned one block above m_20097_() with MOB_SUMMONED; a null result means no entity
            // was created, so the spirit stays.
            Entity gildedHunter = TCRBossEntities.GILDED_HUNTER.get().m_262496_(serverLevel, this.m_20097_().m_7494_(), MobSpawnType.MOB_SUMMONED);
            if(gildedHunter != null){
                // Runs at the head of tick, so the rest of this tick's original logic still
                // executes after the spirit is removed.
                this.m_146870_();
            }
        }
    }

}
