/*
 * Sets the end golem's kill experience to 2500 through the inherited field f_21364_ after its
 * constructor finishes. The constructor here is never run by Mixin and only satisfies the
 * superclass.
 */
package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;

import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EndGolem.class)
public abstract class BTEndGolemMixin extends AbstractGolem {

    protected BTEndGolemMixin(EntityType<? extends Monster> type, Level levelIn, BossEvent.BossBarColor bossBarColor) {
        super(type, levelIn, bossBarColor);
    }

    /**
     * 设置击杀经验
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void tcr$init(EntityType type, Level levelIn, CallbackInfo ci) {
        // TAIL placement means this overwrites whatever value the constructor chain set before it.
        this.f_21364_ = 2500;
    }
}
