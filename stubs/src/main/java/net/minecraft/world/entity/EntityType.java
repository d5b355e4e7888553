// Stand-in for Minecraft's EntityType (not served here): a factory with a category and a size, built
// by EntityType.Builder; spawns entities into a level. Only what the mod and the host call.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("minecraft:lightning_bolt"); // LIGHTNING_BOLT
    public static final EntityType<ThrownTrident> f_20462_ = Builder.<ThrownTrident>m_20704_(ThrownTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("minecraft:trident"); // TRIDENT
    public static final EntityType<Drowned> f_20562_ = Builder.<Drowned>m_20704_(Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("minecraft:drowned"); // DROWNED
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("minecraft:player"); // PLAYER

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    /** Host: a new entity of this type in the level (not added to it); null when the type has no factory. */
    public T create(Level level) {
        return this.factory == null ? null : this.factory.create(this, level);
    }

    /** create (Minecraft's name for the same) */
    public T m_20615_(Level level) {
        return this.create(level);
    }

    /** spawn: creates one at the centre of the block and adds it; null when the level refused it. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = this.create(level);
        if (entity == null) {
            return null;
        }
        float yRot = level.f_46441_.m_188501_() * 360.0F - 180.0F;
        entity.moveTo(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
        entity.m_5616_(yRot);
        entity.m_5618_(yRot);
        // Null when the level refuses it; Minecraft's spawn returns the entity anyway and runs
        // finalizeSpawn for mobs.
        return level.m_7967_(entity) ? entity : null;
    }

    public float getWidth() { return this.width; }
    public float getHeight() { return this.height; }

    public String getDescriptionId() {
        String id = this.id.contains(":") ? this.id : "minecraft:" + this.id;
        return "entity." + id.replace(':', '.');
    }

    @Override
    public String toString() {
        return this.id;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing: a type that can't be created by the factory (players). */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>(null, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this.factory, this.category, this.width, this.height, id);
        }
    }
}
