// Stand-in for Minecraft's SimpleParticleType (not served here): a particle without parameters, named by id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final ResourceLocation id;

    public SimpleParticleType(ResourceLocation id, boolean overrideLimiter) {
        super(overrideLimiter);
        this.id = id;
    }

    @Override
    public String toString() { return id.toString(); }
}
