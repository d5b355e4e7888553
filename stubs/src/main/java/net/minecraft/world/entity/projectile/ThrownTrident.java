// Stand-in for Minecraft's ThrownTrident (not served here): a thrown trident striking for 8.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
        this.m_36781_(8.0);
    }

    /**
     * The stack is ignored, unlike in Minecraft.
     */
    public ThrownTrident(Level level, LivingEntity shooter, ItemStack stack) {
        super(EntityType.f_20462_, shooter, level);
        this.m_36781_(8.0);
    }

    @Override
    protected DamageSource hitSource() {
        // Minecraft deals trident damage here, not arrow damage.
        return DamageSource.of(DamageTypes.ARROW, this, this.m_19749_());
    }
}
