// Stand-in for the Aether's AbstractValkyrie: the base of the valkyries (a monster).
package com.aetherteam.aether.entity.monster.dungeon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractValkyrie extends Monster {
    protected AbstractValkyrie(EntityType<? extends AbstractValkyrie> type, Level level) {
        super(type, level);
    }
}
