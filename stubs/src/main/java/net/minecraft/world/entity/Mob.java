// Stand-in for Minecraft's Mob (not served here): goal and target selectors run on the server tick,
// a target, drop chances, move control, navigation and sensing. Only what the mod and the host call.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    public MoveControl f_21342_; // moveControl (public, as the mod's access transformer makes it)
    protected PathNavigation f_21344_; // navigation
    private final Sensing sensing;
    protected int f_21364_; // xpReward
    private LivingEntity target;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22282_, 0.0);
    }

    /** registerGoals: called by the constructor on the server. */
    protected void m_8099_() {
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() { return this.f_21344_; } // getNavigation
    public Sensing m_21574_() { return this.sensing; } // getSensing
    public MoveControl m_21566_() { return this.f_21342_; } // getMoveControl
    public int getExperienceReward() { return this.f_21364_; }

    public LivingEntity m_5448_() { return this.target; } // getTarget
    public void m_6710_(LivingEntity target) { this.target = target; } // setTarget

    /** setDropChance */
    public void m_21409_(EquipmentSlot slot, float chance) { this.dropChances.put(slot, chance); }

    /** getEquipmentDropChance: 0.085 unless set. */
    protected float m_21519_(EquipmentSlot slot) { return this.dropChances.getOrDefault(slot, 0.085F); }

    /** removeWhenFarAway */
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    @Override
    public SoundSource m_5720_() { return SoundSource.HOSTILE; }

    protected SoundEvent m_7515_() { return null; } // getAmbientSound

    /** playAmbientSound */
    public void m_8032_() {
        this.m_5496_(this.m_7515_(), 1.0F, 1.0F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Plays exactly every 80 ticks; Minecraft rolls a growing random chance instead.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.f_19797_ % 80 == 0) {
            this.m_8032_();
        }
        if (!this.m_9236_().f_46443_) {
            this.checkDespawn();
        }
    }

    /** Despawns when every player is farther than 128 blocks and removeWhenFarAway agrees. */
    protected void checkDespawn() {
        double nearest = -1.0;
        for (Player player : this.m_9236_().players()) {
            double distance = this.m_20280_(player);
            if (nearest < 0.0 || distance < nearest) {
                nearest = distance;
            }
        }
        // Unlike Minecraft, persistence, peaceful difficulty and the random despawn inside 128
        // blocks are not checked.
        if (nearest > 128.0 * 128.0 && this.m_6785_(nearest)) {
            this.m_146870_();
        }
    }

    /** Targets first, then goals: a full update every other tick, else only the goals that tick every tick. */
    @Override
    protected void serverAiStep() {
        // Unlike Minecraft, sensing is not ticked before the selectors.
        if ((this.f_19797_ + this.m_19879_()) % 2 != 0 && this.f_19797_ > 1) {
            this.f_21346_.tickRunningGoals(false);
            this.f_21345_.tickRunningGoals(false);
        } else {
            this.f_21346_.tick();
            this.f_21345_.tick();
        }
        this.f_21344_.tick();
        this.f_21342_.m_8126_();
    }

    /** Equipment drops by chance: each item drops when a roll is under its drop chance. */
    @Override
    protected void dropEquipment() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            // No recent-hit, looting or vanishing-curse check here, unlike Minecraft.
            if (!stack.m_41619_() && this.m_217043_().m_188501_() < this.m_21519_(slot)) {
                this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), stack));
                this.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }
}
