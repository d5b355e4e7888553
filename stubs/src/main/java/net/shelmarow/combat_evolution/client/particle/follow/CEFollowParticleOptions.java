// Stand-in for Combat Evolution's CEFollowParticleOptions (not served here): a particle that follows an
// entity (by id) at an offset.
package net.shelmarow.combat_evolution.client.particle.follow;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.phys.Vec3;

public class CEFollowParticleOptions implements ParticleOptions {
    private final int entityId;
    private final Vec3 offset;

    public CEFollowParticleOptions(ParticleType<CEFollowParticleOptions> type, int entityId, Vec3 offset) {
        this.entityId = entityId;
        this.offset = offset;
    }
}
