// Stand-in for Combat Evolution's AnimationParams (not served here): how a behaviour plays its
// animation (transition, speed) and how its hits land (stun type, multipliers, extra damage tags).
package net.shelmarow.combat_evolution.ai.params;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import yesman.epicfight.world.damagesource.StunType;

public class AnimationParams {
    public float transitionTime = 0.0F;
    public float playSpeed = 1.0F;
    public StunType stunType = null;
    public float damageMultiplier = 1.0F;
    public float impactMultiplier = 1.0F;
    public float armorNegationMultiplier = 1.0F;
    public Set<TagKey<DamageType>> damageSource = new HashSet<>();

    public AnimationParams transitionTime(float transitionTime) {
        this.transitionTime = transitionTime;
        return this;
    }

    public AnimationParams playSpeed(float playSpeed) {
        this.playSpeed = playSpeed;
        return this;
    }

    public AnimationParams stunType(StunType stunType) {
        this.stunType = stunType;
        return this;
    }

    public AnimationParams damageMultiplier(float damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
        return this;
    }

    public AnimationParams impactMultiplier(float impactMultiplier) {
        this.impactMultiplier = impactMultiplier;
        return this;
    }

    public AnimationParams armorNegationMultiplier(float armorNegationMultiplier) {
        this.armorNegationMultiplier = armorNegationMultiplier;
        return this;
    }

    public AnimationParams damageSource(Set<TagKey<DamageType>> tags) {
        this.damageSource = new HashSet<>(tags);
        return this;
    }
}
