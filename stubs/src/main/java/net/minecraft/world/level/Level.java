// Stand-in for Minecraft's Level (not served here): holds entities, players and block states (a map,
// absent = air), ticks entities, keeps game time and records sounds and particles. Only what the mod
// and the host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Level implements BlockGetter {
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    /** A sound played in the level. */
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) { }

    /** A particle (or a burst of count particles) shown in the level. */
    public record Particle(ParticleOptions options, double x, double y, double z, int count) { }

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return this.f_46443_; } // isClientSide
    public RandomSource m_213780_() { return this.f_46441_; } // getRandom
    public long m_46467_() { return this.gameTime; } // getGameTime
    public DamageSources m_269111_() { return this.damageSources; } // damageSources

    /** Host: one game tick; every entity ticks, then removed ones leave the level. */
    public void tick() {
        ++this.gameTime;
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (entity.m_213877_()) {
                this.removeEntity(entity);
            }
        }
    }

    /** Host: the entity leaves the level now (discarded if it was not removed yet). */
    public void removeEntity(Entity entity) {
        entity.m_146870_();
        if (this.entities.remove(entity)) {
            this.players.remove(entity);
            this.onEntityRemoved(entity);
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
        }
    }

    // ---- entities ----
    /** addFreshEntity: posts EntityJoinLevelEvent; a cancelled event leaves the entity out. */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || this.entities.contains(entity)) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        this.entities.add(entity);
        this.onEntityAdded(entity);
        return true;
    }

    /** Host: a player enters the level (as an entity that joins it). */
    public boolean addPlayer(Player player) {
        if (!this.m_7967_(player)) {
            return false;
        }
        this.players.add(player);
        return true;
    }

    protected void onEntityAdded(Entity entity) {
    }

    protected void onEntityRemoved(Entity entity) {
    }

    /** Host: every entity in the level, players included. */
    public List<Entity> getEntities() { return Collections.unmodifiableList(this.entities); }

    /** Host: the players in the level. */
    public List<? extends Player> players() { return Collections.unmodifiableList(this.players); }

    /** getEntitiesOfClass: entities of the class whose box meets the area and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return this.m_6443_(type, area, entity -> true);
    }

    /** hasNearbyAlivePlayer: a living non-spectator player within range (any distance when range < 0). */
    public boolean m_45914_(double x, double y, double z, double range) {
        for (Player player : this.players) {
            if (player.m_6084_() && !player.m_5833_() && (range < 0.0 || player.distanceToSqr(x, y, z) < range * range)) {
                return true;
            }
        }
        return false;
    }

    // ---- blocks ----
    private static BlockPos key(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = this.blocks.get(key(pos));
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        // Neighbouring blocks get no updates in this stub, unlike Minecraft.
        if (state.m_60795_()) {
            this.blocks.remove(key(pos));
        } else {
            this.blocks.put(key(pos), state);
        }
        return true;
    }

    /** destroyBlock: the block becomes air; false when it already was (drops are not made). */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (this.m_46859_(pos)) {
            return false;
        }
        this.blocks.remove(key(pos));
        return true;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) { return this.m_8055_(pos).m_60795_(); }

    // ---- sounds and particles (recorded) ----
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The excepted player is ignored in this stub; in Minecraft that player is not sent the
        // sound.
        this.sounds.add(new PlayedSound(sound, source, x, y, z, volume, pitch));
    }

    /** addParticle */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // The speeds are dropped in this stub; only the position is kept.
        this.particles.add(new Particle(options, x, y, z, 1));
    }

    protected void recordParticles(ParticleOptions options, double x, double y, double z, int count) {
        this.particles.add(new Particle(options, x, y, z, count));
    }

    /** Host: the sounds played so far. */
    public List<PlayedSound> getSounds() { return Collections.unmodifiableList(this.sounds); }
}
