// Stand-in for Minecraft's ParticleOptions (not served here): a particle to spawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
