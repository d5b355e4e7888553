// Stand-in for Minecraft's Projectile (not served here): an entity with an owner, shot along a rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) { this.owner = owner; } // setOwner
    public Entity m_19749_() { return this.owner; } // getOwner

    /** shootFromRotation: flies along the shooter's pitch and yaw at the given speed (plainly without spread). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double radX = Math.toRadians(xRot), radY = Math.toRadians(yRot);
        Vec3 direction = new Vec3(-Math.sin(radY) * Math.cos(radX), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(radY) * Math.cos(radX));
        // Minecraft leaves out the shooter's vertical motion while it is on the ground; this stub
        // always adds all of it.
        this.m_20256_(direction.m_82541_().m_82490_(velocity).m_82549_(shooter.m_20184_()));
        this.m_146922_(yRot);
        this.m_146926_(xRot);
    }
}
