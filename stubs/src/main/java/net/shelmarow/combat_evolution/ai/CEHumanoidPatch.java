// Stand-in for Combat Evolution's CEHumanoidPatch (not served here): an Epic Fight humanoid mob patch that
// runs a CECombatBehaviors tree (built from the held weapon's builder in weaponAttackMotions, else from
// getCustomWeaponMotionBuilder()) each server tick while it has a target, guards and counters for the
// tree's guard behaviours, and keeps stamina: it regenerates staminaRegenDelay ticks after the last loss,
// and at zero the patch breaks (status BREAK, onBreak) for breakTime ticks, then refills.
package net.shelmarow.combat_evolution.ai;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.Faction;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public abstract class CEHumanoidPatch<T extends Mob> extends HumanoidMobPatch<T> {
    /** Ticks after the last stamina loss before stamina regenerates (STAMINA_REGEN per second). */
    protected int staminaRegenDelay = 60;
    /** Ticks a break lasts before stamina refills. */
    protected int breakTime = 100;

    private float stamina = -1.0F; // below 0: not set yet, reads as full
    private StaminaStatus staminaStatus = StaminaStatus.COMMON;
    private int regenCooldown;
    private int breakTicks;
    @Nullable
    private DamageSource lastDamageSource;
    @Nullable
    private CECombatBehaviors<MobPatch<?>> combatBehaviors;

    public CEHumanoidPatch(Faction faction) {
        super(faction);
    }

    /** The behaviour builder used when none is mapped for the held weapon (none by default). */
    @Nullable
    protected CECombatBehaviors.Builder<MobPatch<?>> getCustomWeaponMotionBuilder() {
        return null;
    }

    /** Builds the tree from the held weapon's builder (weaponAttackMotions), else from getCustomWeaponMotionBuilder(). */
    @Override
    @SuppressWarnings("unchecked")
    protected void setAttackBehavior(@Nullable Object builder) {
        if (!(builder instanceof CECombatBehaviors.Builder<?>)) {
            builder = this.getCustomWeaponMotionBuilder();
        }
        super.setAttackBehavior(builder);
        this.combatBehaviors = builder == null ? null : ((CECombatBehaviors.Builder<MobPatch<?>>) builder).build(this);
    }

    @Nullable
    public CECombatBehaviors<MobPatch<?>> getCombatBehaviors() {
        return this.combatBehaviors;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.stamina = this.getMaxStamina();
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);
        if (this.isLogicalClient() || !this.original.m_6084_()) {
            return;
        }
        this.tickStamina();
        LivingEntity target = this.getTarget();
        if (this.combatBehaviors == null) {
            return;
        }
        if (target == null || !target.m_6084_() || this.staminaStatus == StaminaStatus.BREAK) {
            this.combatBehaviors.stop();
            return;
        }
        this.combatBehaviors.tick();
        if (this.combatBehaviors.getCurrentBehavior() != null) {
            this.original.m_21573_().m_26573_();
        } else if (this.getEntityState().hurtLevel() == 0) {
            // between behaviours the mob closes in on its target
            this.original.m_7618_(EntityAnchorArgument.Anchor.FEET, target.m_20182_());
            this.original.m_21573_().m_5624_(target, 1.0D);
        }
    }

    private void tickStamina() {
        if (this.staminaStatus == StaminaStatus.BREAK) {
            if (--this.breakTicks <= 0) {
                this.staminaStatus = StaminaStatus.COMMON;
                this.stamina = this.getMaxStamina();
            }
        } else if (this.regenCooldown > 0) {
            this.regenCooldown--;
        } else {
            AttributeInstance regen = this.original.m_21051_(EpicFightAttributes.STAMINA_REGEN.get());
            this.setStamina(this.getStamina() + (regen == null ? 1.0F : (float) regen.m_22135_()) / 20.0F);
        }
    }

    /** Shows the BLOCK living motion while a guard behaviour guards. */
    @Override
    protected void updateMotion() {
        super.updateMotion();
        CECombatBehaviors.Behavior<?> current = this.combatBehaviors == null ? null : this.combatBehaviors.getCurrentBehavior();
        if (current != null && current.isGuarding() && this.original.m_6084_()) {
            this.currentLivingMotion = LivingMotions.BLOCK;
        }
    }

    public float getMaxStamina() {
        AttributeInstance max = this.original.m_21051_(EpicFightAttributes.MAX_STAMINA.get());
        return max == null ? 0.0F : (float) max.m_22135_();
    }

    public float getStamina() {
        float max = this.getMaxStamina();
        return this.stamina < 0.0F ? max : Math.min(this.stamina, max);
    }

    public void setStamina(float value) {
        this.stamina = Math.max(0.0F, Math.min(value, this.getMaxStamina()));
    }

    public StaminaStatus getStaminaStatus() {
        return this.staminaStatus;
    }

    /** Takes stamina (not while broken); delays regeneration; at zero the patch breaks. */
    public void dealStaminaDamage(@Nullable LivingEntityPatch<?> attacker, float damage) {
        if (this.staminaStatus == StaminaStatus.BREAK) {
            return;
        }
        this.setStamina(this.getStamina() - damage);
        this.regenCooldown = this.staminaRegenDelay;
        if (this.stamina <= 0.0F) {
            this.staminaStatus = StaminaStatus.BREAK;
            this.breakTicks = this.breakTime;
            DamageSource source = attacker != null ? DamageSource.of(DamageTypes.MOB_ATTACK, attacker.getOriginal(), attacker.getOriginal()) : this.lastDamageSource;
            this.onBreak(source);
        }
    }

    /** Called when stamina breaks: the guard-break sound, the running behaviour stops, and the mob is neutralized. */
    public void onBreak(@Nullable DamageSource damageSource) {
        this.playGuardBreakSound();
        if (this.combatBehaviors != null) {
            this.combatBehaviors.stop();
        }
        this.applyStun(StunType.NEUTRALIZE, this.breakTime / 20.0F);
    }

    /** FULL_STUN_IMMUNITY refuses every stun but the neutralize of a stamina break. */
    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        boolean breakStun = stunType == StunType.NEUTRALIZE && this.staminaStatus == StaminaStatus.BREAK;
        if (!breakStun && this.original.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get())) {
            return false;
        }
        return super.applyStun(stunType, stunTime);
    }

    /** While a guard behaviour guards, a blockable hit is blocked: guard-hit animation, stamina loss, maybe the counter. */
    @Override
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        AttackResult result = super.tryHurt(damageSource, amount);
        this.lastDamageSource = damageSource;
        CECombatBehaviors.Behavior<?> current = this.combatBehaviors == null ? null : this.combatBehaviors.getCurrentBehavior();
        if (current == null || !current.isGuarding() || result.resultType != AttackResult.ResultType.SUCCESS || !this.canBlock(damageSource)) {
            return result;
        }
        boolean counter = current.onGuardHit();
        this.playGuardHitAnimation(damageSource, counter);
        this.dealStaminaDamage(EpicFightCapabilities.getEntityPatch(damageSource.m_7639_(), LivingEntityPatch.class), amount);
        if (counter && this.staminaStatus != StaminaStatus.BREAK) {
            current.startCounter();
        }
        return AttackResult.blocked(amount);
    }

    private boolean canBlock(DamageSource source) {
        if (source.m_7639_() == null || source.m_269533_(DamageTypeTags.f_268738_)
                || source.m_269533_(EpicFightDamageTypeTags.GUARD_PUNCTURE) || source.m_269533_(EpicFightDamageTypeTags.UNBLOCKALBE)) {
            return false;
        }
        LivingEntityPatch<?> attacker = EpicFightCapabilities.getEntityPatch(source.m_7639_(), LivingEntityPatch.class);
        LivingEntityPatch.AttackInfo attack = attacker == null ? null : attacker.getCurrentAttack();
        return attack == null || !(attack.hasTag(EpicFightDamageTypeTags.GUARD_PUNCTURE) || attack.hasTag(EpicFightDamageTypeTags.UNBLOCKALBE));
    }

    public void playGuardHitSound() {
        this.playSound(EpicFightSounds.CLASH.get(), -0.05F, 0.1F);
    }

    public void playGuardBreakSound() {
        this.playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0.0F, 0.0F);
    }

    /** One of the held weapon's guard-hit motions (random), or the short hit when none is mapped. */
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getGuardHitAnimation(DamageSource damageSource) {
        List<AnimationManager.AnimationAccessor<? extends StaticAnimation>> motions = this.getGuardHitMotions();
        if (motions.isEmpty()) {
            return Animations.BIPED_HIT_SHORT;
        }
        return motions.get(this.original.m_217043_().m_188503_(motions.size()));
    }

    public void playGuardHitAnimation(DamageSource damageSource, boolean canCounter) {
        this.playAnimationSynchronized(this.getGuardHitAnimation(damageSource), 0.0F);
        this.playGuardHitSound();
    }

    /** Applies the running behaviour's animation parameters to its attack, then fires its hit events. */
    @Override
    public boolean attack(LivingEntity target, float damage, LivingEntityPatch.AttackInfo attack) {
        AnimationParams params = this.combatBehaviors == null ? null : this.combatBehaviors.getParamsFor(attack.animation());
        if (params != null) {
            Set<TagKey<DamageType>> tags = new HashSet<>(attack.tags());
            tags.addAll(params.damageSource);
            attack = new LivingEntityPatch.AttackInfo(attack.animation(), params.stunType != null ? params.stunType : attack.stunType(), attack.impact() * params.impactMultiplier, tags);
            damage *= params.damageMultiplier;
        }
        LivingEntityPatch<?> targetPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
        if (targetPatch != null) {
            targetPatch.lastHurtResult = null;
        }
        boolean hurt = super.attack(target, damage, attack);
        if (this.combatBehaviors != null) {
            AttackResult.ResultType resultType = hurt ? AttackResult.ResultType.SUCCESS : AttackResult.ResultType.MISSED;
            if (!hurt && targetPatch != null && targetPatch.lastHurtResult != null && targetPatch.lastHurtResult.resultType == AttackResult.ResultType.BLOCKED) {
                resultType = AttackResult.ResultType.BLOCKED;
            }
            this.combatBehaviors.onHit(target, resultType);
        }
        return hurt;
    }
}
