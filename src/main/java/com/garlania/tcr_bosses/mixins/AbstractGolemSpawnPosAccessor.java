package com.garlania.tcr_bosses.mixins;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Targets only AbstractGolem. The accessor gives back the data key, not the spawn position itself.
 */
@Mixin(AbstractGolem.class)
public interface AbstractGolemSpawnPosAccessor {

    /**
     * The golem's synced spawn-position key; remap is off because the field belongs to the golem mod.
     */
    @Accessor(value = "SPAWN_POS", remap = false)
    EntityDataAccessor<BlockPos> getSpawnPosKey();

}
