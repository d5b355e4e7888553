// Stand-in for Combat Evolution's CEParticles (not served here): its registered particle types.
package net.shelmarow.combat_evolution.client.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.shelmarow.combat_evolution.CombatEvolution;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;

public class CEParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CombatEvolution.MOD_ID);

    public static final RegistryObject<ParticleType<CEFollowParticleOptions>> BYPASS_GUARD_WARNING = PARTICLES.register("bypass_guard_warning", () -> new ParticleType<>(false));
    public static final RegistryObject<ParticleType<CEFollowParticleOptions>> BYPASS_DODGE_WARNING = PARTICLES.register("bypass_dodge_warning", () -> new ParticleType<>(false));
}
