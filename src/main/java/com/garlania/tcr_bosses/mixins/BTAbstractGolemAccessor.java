/*
 * Exposes the golem's private bossBar field through getBossEvent(); remap is off because that
 * field name is not remapped.
 */
package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;

import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractGolem.class)
public interface BTAbstractGolemAccessor {

    @Accessor(value = "bossBar", remap = false)
    ServerBossEvent getBossEvent();

}
