// Stand-in for Epic Fight's MultiOBBCollider (not served here): an attack's hit volume, here the attacker's box
// grown by the collider's largest half size; a collider of size 0 hits nothing.
package yesman.epicfight.api.collider;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

public class MultiOBBCollider {
    private final int arrayLength;
    private final double sizeX;
    private final double sizeY;
    private final double sizeZ;
    private final double centerX;
    private final double centerY;
    private final double centerZ;

    public MultiOBBCollider(int arrayLength, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
        this.arrayLength = arrayLength;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
    }

    public boolean isEmpty() {
        return this.sizeX <= 0.0D && this.sizeY <= 0.0D && this.sizeZ <= 0.0D;
    }

    /** Living entities other than the attacker that the volume reaches. */
    public List<LivingEntity> getHitEntities(LivingEntity attacker) {
        if (this.isEmpty()) {
            return List.of();
        }
        double reach = Math.max(this.sizeX, Math.max(this.sizeY, this.sizeZ));
        return attacker.m_9236_().m_45976_(LivingEntity.class, attacker.m_20191_().m_82400_(reach)).stream()
            .filter(entity -> entity != attacker && entity.m_6084_()).toList();
    }

    @Override
    public String toString() {
        return "MultiOBBCollider[" + this.arrayLength + " x (" + this.sizeX + ", " + this.sizeY + ", " + this.sizeZ + ") at (" + this.centerX + ", " + this.centerY + ", " + this.centerZ + ")]";
    }
}
