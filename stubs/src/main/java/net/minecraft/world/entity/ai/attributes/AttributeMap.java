// Stand-in for Minecraft's AttributeMap (not served here): one entity's attribute instances, made from
// its type's AttributeSupplier on first use.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    // getInstance: null when the entity type lacks the attribute
    public AttributeInstance m_22146_(Attribute attribute) {
        // Changes are not recorded for syncing, unlike Minecraft.
        return attributes.computeIfAbsent(attribute, a -> supplier.m_22250_(i -> { }, a));
    }
}
