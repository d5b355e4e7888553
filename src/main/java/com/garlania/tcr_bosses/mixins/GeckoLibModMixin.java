/*
 * Forces the animation library's example-registration check to return false, so anything that
 * consults it treats examples as disabled.
 */
package com.garlania.tcr_bosses.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.example.GeckoLibMod;

@Mixin(value = GeckoLibMod.class, remap = false)
public class GeckoLibModMixin {

    @Inject(method = "shouldRegisterExamples",at = @At("HEAD"),cancellable = true)
    private static void geckoLibModShouldRegisterExamples(CallbackInfoReturnable<Boolean> cir){
        // The handler is static because the target method is static; the original body never runs.
        cir.setReturnValue(false);
    }

}
