// Stand-in for Forge's LivingDeathEvent (not served here): posted when a living entity dies; cancelled
// means it does not.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
    /**
     * Drops source; Forge keeps it for getSource().
     */
    public LivingDeathEvent(LivingEntity entity, DamageSource source) {
        super(entity);
    }
}
