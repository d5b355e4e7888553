// Stand-in for Minecraft's AttributeSupplier (not served here): the attributes (with base values) an
// entity type has; new entities get their AttributeMap from it.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Map.copyOf(instances);
    }

    // builder
    public static Builder m_22244_() { return new Builder(); }

    // createInstance(onDirty, attribute): a fresh copy for one entity, or null when absent
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance template = instances.get(attribute);
        if (template == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.m_22102_(template);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder() {
        }

        // Forge: a builder holding a supplier's attributes, for modification.
        public Builder(AttributeSupplier supplier) {
            supplier.instances.forEach((attribute, instance) -> create(attribute).m_22102_(instance));
        }

        private AttributeInstance create(Attribute attribute) {
            AttributeInstance instance = new AttributeInstance(attribute, i -> {
                if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            });
            builder.put(attribute, instance);
            return instance;
        }

        // add(attribute, base value): replaces an earlier entry
        public Builder m_22268_(Attribute attribute, double value) {
            create(attribute).m_22100_(value);
            return this;
        }

        // Forge: adds (over) every attribute of the other builder
        public void combine(Builder other) {
            other.builder.forEach((attribute, instance) -> create(attribute).m_22102_(instance));
        }

        // build
        public AttributeSupplier m_22265_() {
            instanceFrozen = true;
            return new AttributeSupplier(builder);
        }
    }
}
