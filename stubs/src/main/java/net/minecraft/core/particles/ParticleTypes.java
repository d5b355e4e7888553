// Stand-in for Minecraft's ParticleTypes (not served here): the particles the mod spawns.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    // CLOUD
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(new ResourceLocation("cloud"), false);
}
