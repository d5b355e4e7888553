// Stand-in for Minecraft's DamageSource (not served here): a damage type (with its tags), the entity that
// dealt the hit directly and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import java.util.HashSet;
import java.util.Set;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Set<TagKey<DamageType>> tags;
    private final Entity directEntity;
    private final Entity causingEntity;

    protected DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.tags = new HashSet<>(DamageTypes.tagsOf(type));
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    // Host: a source of that type, e.g. of(DamageTypes.MOB_ATTACK, mob, mob) or of(DamageTypes.ARROW, arrow, shooter).
    public static DamageSource of(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        return new DamageSource(type, directEntity, causingEntity);
    }

    // Host: adds a tag to this source only (Epic Fight's runtime source tags), returns this.
    public DamageSource withTag(TagKey<DamageType> tag) {
        tags.add(tag);
        return this;
    }

    // is(tag)
    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }

    // is(type key)
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }

    // getDirectEntity: the entity that touched the victim (arrow, attacker)
    public Entity m_7640_() { return directEntity; }

    // getEntity: the entity responsible (shooter, attacker)
    public Entity m_7639_() { return causingEntity; }

    // isIndirect: dealt through another entity, as a projectile is
    public boolean m_269014_() { return causingEntity != directEntity; }

    @Override
    public String toString() { return "DamageSource (" + type.m_135782_().m_135815_() + ")"; }
}
