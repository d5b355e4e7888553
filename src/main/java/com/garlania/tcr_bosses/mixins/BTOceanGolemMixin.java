/*
 * Turns the ocean golem into a land walker. Its constructor's move-control assignment is swapped
 * for a plain MoveControl, its navigation is built as ground navigation, and its drowned spawning
 * is disabled. The move control and the navigator are changed together so movement and pathing
 * agree.
 */
package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OceanGolem.class)
public class BTOceanGolemMixin {

    /**
     * 用普通的MoveControl替换OceanGolem的moveControl
     */
    @Redirect(method = "<init>", at = @At(value = "FIELD", target = "Lcom/brass_amber/ba_bt/entity/hostile/golem/OceanGolem;moveControl:Lnet/minecraft/world/entity/ai/control/MoveControl;", opcode = Opcodes.PUTFIELD))
    private void tcr$redirectMoveControlAssignment(OceanGolem instance, MoveControl value) {
        // The value the original constructor built is discarded, and a plain MoveControl bound to
        // the same golem is stored in f_21342_ instead.
        instance.f_21342_ = new MoveControl(instance);
    }

    /**
     * 陆地寻路
     */
    @Inject(method = "createNavigation", at = @At("HEAD"), cancellable = true)
    private void tcr$createNavigation(Level levelIn, CallbackInfoReturnable<PathNavigation> cir) {
        // Returns before the original body runs, so the golem's own navigation is never created.
        cir.setReturnValue(new GroundPathNavigation((OceanGolem) (Object)this, levelIn));
    }

    /**
     * 不再生成溺尸
     */
    @Inject(method = "spawnDrowned",at = @At("HEAD"),cancellable = true,remap = false)
    private void tcr$spawnDrowned(ServerLevel world, CallbackInfo ci) {
        // Every call becomes a no-op, whatever world is passed.
        ci.cancel();
    }
}
