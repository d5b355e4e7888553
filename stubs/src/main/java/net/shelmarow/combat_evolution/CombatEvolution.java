// Stand-in for Combat Evolution's main mod class (not served here): its mod id; constructed by the loader
// like any mod, it registers CE's mob effects and particle types on its mod bus.
package net.shelmarow.combat_evolution;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.shelmarow.combat_evolution.client.particle.CEParticles;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

@Mod(CombatEvolution.MOD_ID)
public class CombatEvolution {
    public static final String MOD_ID = "combat_evolution";

    public CombatEvolution(FMLJavaModLoadingContext context) {
        CEMobEffects.EFFECTS.register(context.getModEventBus());
        CEParticles.PARTICLES.register(context.getModEventBus());
    }
}
