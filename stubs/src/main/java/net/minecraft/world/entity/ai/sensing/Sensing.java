// Stand-in for Minecraft's Sensing (not served here): line of sight, plainly "same level and within 128 blocks".
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private static final double RANGE = 128.0;
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight */
    public boolean m_148306_(Entity entity) {
        // Blocks never block sight in this stub, unlike Minecraft, which traces a ray.
        return entity.m_9236_() == this.mob.m_9236_() && this.mob.m_20280_(entity) <= RANGE * RANGE;
    }
}
