// Stand-in for Battle Towers' GolemType: each golem's tower range and fight music.
package com.brass_amber.ba_bt.util;

import com.brass_amber.ba_bt.sound.BTSoundEvents;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public enum GolemType {
    LAND(20, BTSoundEvents.MUSIC_LAND_GOLEM_FIGHT),
    OCEAN(20, BTSoundEvents.MUSIC_OCEAN_GOLEM_FIGHT),
    CORE(20, BTSoundEvents.MUSIC_CORE_GOLEM_FIGHT),
    NETHER(30, BTSoundEvents.MUSIC_NETHER_GOLEM_FIGHT),
    SKY(20, BTSoundEvents.MUSIC_SKY_GOLEM_FIGHT),
    END(40, BTSoundEvents.MUSIC_END_GOLEM_FIGHT);

    public final int towerRange;
    public final RegistryObject<SoundEvent> music;

    GolemType(int towerRange, RegistryObject<SoundEvent> music) {
        this.towerRange = towerRange;
        this.music = music;
    }
}
