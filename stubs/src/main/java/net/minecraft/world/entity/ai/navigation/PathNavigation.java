// Stand-in for Minecraft's PathNavigation (not served here): a straight-line path to an entity, driven
// through the mob's move control each tick until within one block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob f_26494_; // mob
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    /** moveTo an entity */
    public boolean m_5624_(Entity entity, double speed) {
        this.target = entity;
        this.speed = speed;
        // Always true in this stub; Minecraft returns false when no path to the entity is found.
        return true;
    }

    /** stop */
    public void m_26573_() {
        this.target = null;
    }

    /** Host: one step along the path. */
    public void tick() {
        if (this.target == null) {
            return;
        }
        if (this.target.m_213877_() || this.f_26494_.m_20280_(this.target) < 1.0) {
            this.m_26573_();
        } else {
            this.f_26494_.f_21342_.m_6849_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_(), this.speed);
        }
    }
}
