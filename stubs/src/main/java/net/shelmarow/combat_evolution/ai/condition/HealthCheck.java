// Stand-in for Combat Evolution's HealthCheck (not served here): a health condition of a behaviour.
package net.shelmarow.combat_evolution.ai.condition;

import net.minecraft.world.entity.LivingEntity;

public record HealthCheck(float value, Comparator comparator) {
    public enum Comparator {
        GREATER_RATIO, GREATER_RATIO_CONTAIN, LESS_RATIO, LESS_RATIO_CONTAIN
    }

    public boolean test(LivingEntity entity) {
        float ratio = entity.m_21223_() / entity.m_21233_();
        return switch (comparator) {
            case GREATER_RATIO -> ratio > value;
            case GREATER_RATIO_CONTAIN -> ratio >= value;
            case LESS_RATIO -> ratio < value;
            case LESS_RATIO_CONTAIN -> ratio <= value;
        };
    }
}
