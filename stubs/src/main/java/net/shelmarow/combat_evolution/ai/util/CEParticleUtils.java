// Stand-in for Combat Evolution's CEParticleUtils (not served here): warning particles over a target.
package net.shelmarow.combat_evolution.ai.util;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.client.particle.follow.CEFollowParticleOptions;

public class CEParticleUtils {
    /** Sends a particle that follows the target at the offset (server side only). */
    public static void spawnWarningParticle(ParticleType<CEFollowParticleOptions> type, LivingEntity target, Vec3 offset) {
        if (target.m_9236_() instanceof ServerLevel level) {
            Vec3 pos = target.m_20182_();
            level.m_8767_(new CEFollowParticleOptions(type, target.m_19879_(), offset), pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }
}
