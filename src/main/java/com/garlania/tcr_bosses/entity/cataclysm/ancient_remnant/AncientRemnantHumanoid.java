/*
 * A boss entity that takes all its behaviour from BaseBossEntity and only names its own background
 * track.
 */
package com.garlania.tcr_bosses.entity.cataclysm.ancient_remnant;

import com.github.L_Ender.cataclysm.init.ModSounds;
import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class AncientRemnantHumanoid extends BaseBossEntity {

    public AncientRemnantHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public SoundEvent getBGM() {
        // The sound is read through Cataclysm's ModSounds holder on each call rather than kept in
        // a field.
        return ModSounds.REMNANT_MUSIC.get();
    }
}
