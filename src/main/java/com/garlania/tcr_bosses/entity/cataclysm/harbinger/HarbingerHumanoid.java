/*
 * A BaseBossEntity subclass whose only addition is the background track it returns.
 */
package com.garlania.tcr_bosses.entity.cataclysm.harbinger;

import com.github.L_Ender.cataclysm.init.ModSounds;
import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class HarbingerHumanoid extends BaseBossEntity {

    public HarbingerHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public SoundEvent getBGM() {
        // Read through Cataclysm's ModSounds holder each time it is asked for, not cached.
        return ModSounds.HARBINGER_MUSIC.get();
    }
}
