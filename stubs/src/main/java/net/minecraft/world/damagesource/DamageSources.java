// Stand-in for Minecraft's DamageSources (not served here): the level's factory of common damage sources
// (written by mc-world for Entity.m_269291_ / Level.m_269111_; the sources come from DamageSource.of).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * indirectMagic gives MAGIC, unlike Minecraft's INDIRECT_MAGIC.
 */
public class DamageSources {
    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return DamageSource.of(DamageTypes.MOB_ATTACK, mob, mob); }

    /** indirectMagic */
    public DamageSource m_269104_(Entity source, Entity causer) { return DamageSource.of(DamageTypes.MAGIC, source, causer); }
}
