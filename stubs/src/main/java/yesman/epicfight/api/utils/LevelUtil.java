// Stand-in for Epic Fight's LevelUtil (not served here): ground slam effects.
package yesman.epicfight.api.utils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import yesman.epicfight.gameasset.EpicFightSounds;

public class LevelUtil {
    /**
     * Cracks the solid blocks of the layer holding {@code center} within {@code radius}: a slam sound (unless noSound),
     * a particle over each cracked block on the client (unless noParticle), and, with hurtEntities, living entities in
     * the circle other than the caster are thrown up. True if any block cracked.
     */
    public static boolean circleSlamFracture(@Nullable LivingEntity caster, Level level, Vec3 center, double radius, boolean noSound, boolean noParticle, boolean hurtEntities) {
        BlockPos c = BlockPos.m_274561_(center.f_82479_, center.f_82480_, center.f_82481_);
        int r = (int) Math.ceil(radius);
        int cracked = 0;
        for (BlockPos pos : BlockPos.m_121976_(c.m_123341_() - r, c.m_123342_(), c.m_123343_() - r, c.m_123341_() + r, c.m_123342_(), c.m_123343_() + r)) {
            double dx = pos.m_123341_() - c.m_123341_();
            double dz = pos.m_123343_() - c.m_123343_();
            if (dx * dx + dz * dz <= radius * radius && !level.m_8055_(pos).m_60795_()) {
                cracked++;
                if (!noParticle && level.m_5776_()) {
                    level.m_7106_(ParticleTypes.f_123796_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, 0.0D, 0.1D, 0.0D);
                }
            }
        }
        if (!noSound && caster != null) {
            level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, EpicFightSounds.GROUND_SLAM.get(), caster.m_5720_(), 1.0F, 1.0F);
        }
        if (hurtEntities) {
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, new AABB(center, center).m_82400_(radius))) {
                Vec3 pos = entity.m_20182_();
                if (entity != caster && (pos.f_82479_ - center.f_82479_) * (pos.f_82479_ - center.f_82479_) + (pos.f_82481_ - center.f_82481_) * (pos.f_82481_ - center.f_82481_) <= radius * radius) {
                    entity.m_5997_(0.0D, 0.5D, 0.0D);
                }
            }
        }
        return cracked > 0;
    }
}
