// Stand-in for Iron's Spells' FireBossEntity: a plain living boss of its own type (the mod replaces it on joining a level).
package io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class FireBossEntity extends Monster {
    public FireBossEntity(EntityType<? extends FireBossEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 200.0D);
    }
}
