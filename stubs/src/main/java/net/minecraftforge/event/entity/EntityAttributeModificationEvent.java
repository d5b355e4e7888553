// Stand-in for Forge's EntityAttributeModificationEvent (not served here): collects attributes added to
// existing types; the loader merges them over DefaultAttributes.
package net.minecraftforge.event.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> map;

    public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> map) {
        this.map = map;
    }

    /** Adds the attribute with that base value (replacing one added before). */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        map.computeIfAbsent(entityType, type -> new AttributeSupplier.Builder()).m_22268_(attribute, value);
    }
}
