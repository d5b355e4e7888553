// Stand-in for Minecraft's ParticleType (not served here): a registered kind of particle.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    // overrideLimiter only matters to the particle engine, which does not run here
    public ParticleType(boolean overrideLimiter) {
    }
}
