// Stand-in for Battle Towers' BTUtil: horizontal distances from an entity to a point.
package com.brass_amber.ba_bt.util;

import net.minecraft.world.entity.Entity;

public class BTUtil {
    public static double sqrDistanceTo2D(Entity entity, double x, double z) {
        double dx = entity.m_20185_() - x;
        double dz = entity.m_20189_() - z;
        return dx * dx + dz * dz;
    }

    public static double distanceTo2D(Entity entity, double x, double z) {
        return Math.sqrt(sqrDistanceTo2D(entity, x, z));
    }
}
