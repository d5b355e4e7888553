// Stand-in for Minecraft's AttributeModifier (not served here): an id, a name, an amount and how it applies.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    // A modifier with a random id.
    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    // getId
    public UUID m_22209_() { return id; }

    // getOperation
    public Operation m_22217_() { return operation; }

    // getAmount
    public double m_22218_() { return amount; }

    @Override
    public boolean equals(Object o) { return o instanceof AttributeModifier m && m.id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }

    // ADDITION adds to the base; MULTIPLY_BASE adds amount x base; MULTIPLY_TOTAL multiplies by (1 + amount).
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
