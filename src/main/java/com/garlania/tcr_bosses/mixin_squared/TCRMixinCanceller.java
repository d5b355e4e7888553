/*
 * Cancels, through the MixinSquared loader, every mixin from other mods whose class name contains
 * either of two substrings, whatever its target classes are.
 */
package com.garlania.tcr_bosses.mixin_squared;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;

/**
 * 取消指定的其他模组mixin
 */
public class TCRMixinCanceller implements MixinCanceller {

    public boolean shouldCancel(List<String> targetClassNames, String mixinClassName) {
        return mixinClassName.contains("com.legacy.lost_aether.mixin.MusicManagerMixins")
                || mixinClassName.contains("TCRBossModEvents");
    }
}
