// Stand-in for Epic Fight's LivingEntityPatch (not served here): animator, living motion, hurt/stun handling,
// attacks made by attack animations, death.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.network.server.SPAnimatorControl;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    protected final Animator animator = new Animator(this);
    public LivingMotion currentLivingMotion = LivingMotions.IDLE;
    /** The attack being dealt by this patch's attack animation while its hurt call runs, else null. */
    @Nullable
    protected AttackInfo currentAttack;
    /** Host-only: how the last attack on this patch resolved (set by EpicFightEvents when it asks tryHurt), or null. */
    @Nullable
    public AttackResult lastHurtResult;
    private double lastX = Double.NaN;
    private double lastZ = Double.NaN;

    public Animator getAnimator() {
        return this.animator;
    }

    public EntityState getEntityState() {
        return this.animator.getEntityState();
    }

    /** The entity this one fights: a mob's AI target; other living entities have none. */
    @Nullable
    public LivingEntity getTarget() {
        return null;
    }

    /** Called on each LivingTickEvent: updates the living motion, then ticks the animator. */
    public void tick(LivingEvent.LivingTickEvent event) {
        this.updateMotion();
        this.animator.tick();
    }

    /** Living motion from state: DEATH once dead, else WALK/CHASE while moving and IDLE when still; kept during actions. */
    protected void updateMotion() {
        double x = this.original.m_20185_();
        double z = this.original.m_20189_();
        boolean moving = !Double.isNaN(this.lastX) && ((x - this.lastX) * (x - this.lastX) + (z - this.lastZ) * (z - this.lastZ)) > 1.0E-4D;
        this.lastX = x;
        this.lastZ = z;
        if (this.currentLivingMotion == LivingMotions.DEATH || !this.original.m_6084_()) {
            this.currentLivingMotion = LivingMotions.DEATH;
        } else if (!this.getEntityState().inaction()) {
            this.currentLivingMotion = moving ? (this.getTarget() != null ? LivingMotions.CHASE : LivingMotions.WALK) : LivingMotions.IDLE;
        }
    }

    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        this.playAnimationSynchronized(animation, transitionTimeModifier, SPAnimatorControl::new);
    }

    /** Plays the animation here through the packet the provider builds (the packet a server sends to trackers). */
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier, AnimationPacketProvider packetProvider) {
        packetProvider.get(animation, transitionTimeModifier, this).apply();
    }

    public void playSound(SoundEvent sound, float pitchModifierMin, float pitchModifierMax) {
        this.playSound(sound, 1.0F, pitchModifierMin, pitchModifierMax);
    }

    /** Plays the sound at the entity with pitch 1 + a random value in [min, max]. */
    public void playSound(SoundEvent sound, float volume, float pitchModifierMin, float pitchModifierMax) {
        float pitch = 1.0F + pitchModifierMin + this.original.m_217043_().m_188501_() * (pitchModifierMax - pitchModifierMin);
        this.original.m_5496_(sound, volume, pitch);
    }

    /** How an incoming attack resolves, from the playing animation's ATTACK_RESULT state (SUCCESS by default). */
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        return AttackResult.of(this.getEntityState().attackResult(damageSource), amount);
    }

    /** Host-only, after damage from an attacker was taken: stuns by the attacker's attack (its stun type, impact x 0.5 seconds) unless STUN_IMMUNITY. */
    public void onDamaged(DamageSource damageSource, float amount) {
        if (damageSource.m_7639_() == null || !this.original.m_6084_() || this.original.m_21023_(EpicFightMobEffects.STUN_IMMUNITY.get())) {
            return;
        }
        LivingEntityPatch<?> attacker = EpicFightCapabilities.getEntityPatch(damageSource.m_7639_(), LivingEntityPatch.class);
        AttackInfo attack = attacker != null ? attacker.getCurrentAttack() : null;
        StunType stunType = attack != null ? attack.stunType() : StunType.SHORT;
        float impact = attack != null ? attack.impact() : attacker != null ? attacker.getImpact() : 0.5F;
        if (stunType != StunType.NONE) {
            this.applyStun(stunType, impact * 0.5F);
        }
    }

    /** Plays the hit animation of the stun type, lasting longer by stunTime unless the type has a fixed time. */
    public boolean applyStun(StunType stunType, float stunTime) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> hitAnimation = this.getHitAnimation(stunType);
        if (hitAnimation == null) {
            return false;
        }
        this.playAnimationSynchronized(hitAnimation, stunType.hasFixedStunTime() ? 0.0F : stunTime);
        return true;
    }

    @Nullable
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        return switch (stunType) {
            case SHORT, HOLD -> Animations.BIPED_HIT_SHORT;
            case LONG -> Animations.BIPED_HIT_LONG;
            case KNOCKDOWN -> Animations.BIPED_KNOCKDOWN;
            case NEUTRALIZE -> Animations.BIPED_COMMON_NEUTRALIZED;
            case FALL -> Animations.BIPED_LANDING;
            case NONE -> null;
        };
    }

    /** Hook: this patch's attack was parried by {@code opponent} (called by the parrying patch). */
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> opponent) {
    }

    /** Called on LivingDeathEvent: plays the death animation of the living motions and switches to DEATH. */
    public void onDeath(LivingDeathEvent event) {
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        this.currentLivingMotion = LivingMotions.DEATH;
    }

    /** Hurts the target with this patch's attack source tagged with the attack's tags; {@code attack} is readable through getCurrentAttack meanwhile. */
    public boolean attack(LivingEntity target, float damage, AttackInfo attack) {
        DamageSource source = this.getAttackSource();
        attack.tags().forEach(source::withTag);
        this.currentAttack = attack;
        try {
            return target.m_6469_(source, damage);
        } finally {
            this.currentAttack = null;
        }
    }

    /** A player or mob attack source from this entity. */
    protected DamageSource getAttackSource() {
        return DamageSource.of(this.original instanceof Player ? DamageTypes.PLAYER_ATTACK : DamageTypes.MOB_ATTACK, this.original, this.original);
    }

    @Nullable
    public AttackInfo getCurrentAttack() {
        return this.currentAttack;
    }

    /** The IMPACT attribute, 0.5 where the entity has none. */
    public float getImpact() {
        return this.original.m_21051_(EpicFightAttributes.IMPACT.get()) != null ? (float) this.original.m_21133_(EpicFightAttributes.IMPACT.get()) : 0.5F;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return CapabilityItem.get(this.original.m_21120_(hand));
    }

    /** The capability that decides styles for the hand (the held item's by default). */
    public CapabilityItem getAdvancedHoldingItemCapability(InteractionHand hand) {
        return this.getHoldingItemCapability(hand);
    }

    public ItemStack getAdvancedHoldingItemStack(InteractionHand hand) {
        return this.original.m_21120_(hand);
    }

    @FunctionalInterface
    public interface AnimationPacketProvider {
        SPAnimatorControl get(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier, LivingEntityPatch<?> entitypatch);
    }

    /** An attack in progress: the animation, its stun type and impact, and the damage source tags it adds. */
    public record AttackInfo(StaticAnimation animation, StunType stunType, float impact, Set<TagKey<DamageType>> tags) {
        public boolean hasTag(TagKey<DamageType> tag) {
            return this.tags.contains(tag);
        }
    }
}
