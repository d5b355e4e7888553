// Stand-in for Minecraft's AttributeInstance (not served here): one attribute of one entity, its base
// value and modifiers; the value is computed from them.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
    private final Attribute attribute;
    private final Consumer<AttributeInstance> onDirty;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    // setBaseValue
    public void m_22100_(double value) {
        if (value != baseValue) {
            baseValue = value;
            onDirty.accept(this);
        }
    }

    // addPermanentModifier: a modifier with the same id must not be present
    public void m_22125_(AttributeModifier modifier) {
        // No permanent or transient kinds here; Minecraft also records permanent ones for saving.
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }

    // removeModifier(modifier): by its id
    public void m_22130_(AttributeModifier modifier) {
        if (modifiers.remove(modifier.m_22209_()) != null) onDirty.accept(this);
    }

    // getValue: base plus additions, plus base x each MULTIPLY_BASE, times (1 + each MULTIPLY_TOTAL), sanitized
    public double m_22135_() {
        // Recomputed on each call; Minecraft caches it until marked dirty.
        Collection<AttributeModifier> all = modifiers.values();
        double base = baseValue;
        for (AttributeModifier m : all) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : all) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
        for (AttributeModifier m : all) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }

    // replaceFrom(other): copies the base value and modifiers
    public void m_22102_(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        for (AttributeModifier m : List.copyOf(other.modifiers.values())) modifiers.put(m.m_22209_(), m);
        onDirty.accept(this);
    }
}
