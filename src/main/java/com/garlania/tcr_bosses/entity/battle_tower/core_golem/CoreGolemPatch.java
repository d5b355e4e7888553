/*
 * An Epic Fight patch for CoreGolem that fights with a tachi and Ronin armour. The patch inherits
 * hate tracking from GolemPatch. applyStun, addStunCount and tick share stunCount and stunTimer:
 * each applied stun raises the count, tick lowers it again one step every 61 ticks, and two
 * counted stuns bring full stun immunity. Parried attacks cost the golem stamina, and one named
 * behaviour also plays a countered animation. initAttributes is static and sets base values for
 * the entity type, and CoreGolemRenderer draws the golem.
 */
package com.garlania.tcr_bosses.entity.battle_tower.core_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.ai.goal.CoreGolemFireballAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.hm.efn.registries.EFNItem;
import com.mojang.datafixers.util.Pair;
import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import net.shelmarow.combat_evolution.gameassets.ShieldCounterAnimations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.network.server.SPAnimatorControl;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class CoreGolemPatch extends GolemPatch<CoreGolem> {
    /**
     * Ticks left before the next decrement of stunCount; it is refilled to 60 on every stun and on
     * every decrement.
     */
    private int stunTimer = 0;
    /**
     * The number of recent applied stuns; applyStun compares it against 2.
     */
    private int stunCount = 0;

    public CoreGolemPatch() {
        super(Factions.UNDEAD);
    }

    @Override
    public void onDeath(LivingDeathEvent livingDeathEvent) {
        // super.onDeath is not called; the death animation is taken from the animator with
        // BIPED_DEATH as the fallback.
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        currentLivingMotion = LivingMotions.DEATH;
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);

        // Decay trace: after addStunCount the timer is 60, and 60 ticks bring it to 0. On tick 61
        // the count drops by one and the timer refills, so a count of 2 reaches 0 after about 122
        // ticks without new stuns.
        if (this.stunCount > 0) {
            if (this.stunTimer > 0) {
                --this.stunTimer;
            }
            else {
                stunTimer = 60;
                --this.stunCount;
            }
        }
        // While the entity state reports level 3, a 10-tick STUN_IMMUNITY at amplifier 0 is built
        // and handed to original on every tick, so its duration keeps being renewed for as long as
        // that state lasts.
        if(getEntityState().getLevel() == 3){
            original.m_7292_(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY.get(), 10, 0));
        }

    }

    /**
     * The timer is reset together with the increment, so each new stun restarts the 60-tick wait
     * before any decay.
     */
    public void addStunCount() {
        this.stunTimer = 60;
        ++this.stunCount;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // All six slots receive 0 through m_21409_ before the new gear is placed in them.
        original.m_21409_(EquipmentSlot.MAINHAND, 0);
        original.m_21409_(EquipmentSlot.OFFHAND, 0);
        original.m_21409_(EquipmentSlot.HEAD, 0);
        original.m_21409_(EquipmentSlot.CHEST, 0);
        original.m_21409_(EquipmentSlot.LEGS, 0);
        original.m_21409_(EquipmentSlot.FEET, 0);

        ItemStack weapon = new ItemStack(EFNItem.CO_TACHI.get());
        // The tachi carries an additive attack_damage modifier of 4 for the main hand.
        weapon.m_41643_(Attributes.f_22281_, new AttributeModifier("attack_damage", 4, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);

        ItemStack head = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.RONIN).get(ArmorItem.Type.HELMET).get());
        // Each armour piece gets an armour modifier of 0 with its own random UUID, so no two of
        // the four modifiers share an id.
        head.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.HEAD);
        ItemStack chest = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.RONIN).get(ArmorItem.Type.CHESTPLATE).get());
        chest.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
        ItemStack legs = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.RONIN).get(ArmorItem.Type.LEGGINGS).get());
        legs.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
        ItemStack feet = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.RONIN).get(ArmorItem.Type.BOOTS).get());
        feet.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);

        original.m_21008_(InteractionHand.MAIN_HAND, weapon);
        original.m_8061_(EquipmentSlot.HEAD, head);
        original.m_8061_(EquipmentSlot.CHEST, chest);
        original.m_8061_(EquipmentSlot.LEGS, legs);
        original.m_8061_(EquipmentSlot.FEET, feet);

        // This runs after the items are placed, so the living motions are chosen from the tachi
        // now in hand.
        modifyLivingMotionByCurrentItem(true);//重置姿态
    }

    @Override
    public void initAI() {
        // The filter runs after super.initAI, and its predicate matches only GolemStompAttackGoal
        // and CoreGolemFireballAttackGoal entries of this goal set.
        super.initAI();
        this.getOriginal().f_21345_.m_262460_(p -> {
            return p instanceof GolemStompAttackGoal || p instanceof CoreGolemFireballAttackGoal;
        });
    }

    /**
     * shouldCounter chooses between an active counter reaction with the parry sound and the
     * regular guard-hit animation with the guard sound; both paths are synchronised through
     * SPAnimatorControl.
     */
    public void playGuardHitAnimation(DamageSource damageSource, boolean shouldCounter) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> hitAnimation;

        if (shouldCounter) {
            // Whether f_19797_ is even or odd picks HIT1 or HIT2, so consecutive counters on
            // alternating values switch between the two animations.
            hitAnimation = this.original.f_19797_ % 2 == 0 ?
                    EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1 :
                    EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2;
            playSound(EFNSounds.PARRY.get(), 0.5F, 1.0F, 1.0F);
        } else {
            hitAnimation = getGuardHitAnimation(damageSource);
            this.playGuardHitSound();
        }

        playAnimationSynchronized(hitAnimation, 0.0F, SPAnimatorControl::new);
    }

    /**
     * This static method must be registered for EntityAttributeModificationEvent. It writes base
     * values for every CORE_GOLEM, including the MAX_STAMINA of 60 that onAttackParried scales.
     */
    public static void initAttributes(EntityAttributeModificationEvent event) {
        event.add(BTEntityType.CORE_GOLEM.get(), Attributes.f_22276_, 620);
        event.add(BTEntityType.CORE_GOLEM.get(), Attributes.f_22281_, 4);
        event.add(BTEntityType.CORE_GOLEM.get(), Attributes.f_22284_, 20);
        event.add(BTEntityType.CORE_GOLEM.get(), Attributes.f_22285_, 15);
        event.add(BTEntityType.CORE_GOLEM.get(), EpicFightAttributes.IMPACT.get(),1);
        event.add(BTEntityType.CORE_GOLEM.get(), EpicFightAttributes.STUN_ARMOR.get(), 30);
        event.add(BTEntityType.CORE_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 60);
        event.add(BTEntityType.CORE_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1);
        event.add(BTEntityType.CORE_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100);
    }

    protected void setWeaponMotions() {
        // Only the two-handed TACHI style is mapped. CHASE reuses the run animation, and BLOCK
        // uses a sword guard, not a tachi guard.
        this.weaponLivingMotions.put(CapabilityItem.WeaponCategories.TACHI, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, Set.of(Pair.of(LivingMotions.BLOCK, EFNSwordAnimations.NF_SWORD_GUARD), Pair.of(LivingMotions.IDLE, EFNTachiAnimations.NF_TACHI_IDLE), Pair.of(LivingMotions.WALK, EFNTachiAnimations.NF_TACHI_WALK), Pair.of(LivingMotions.RUN, EFNTachiAnimations.NF_TACHI_RUN), Pair.of(LivingMotions.CHASE, EFNTachiAnimations.NF_TACHI_RUN))));
        this.guardHitMotions.put(CapabilityItem.WeaponCategories.TACHI, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, List.of(AnimationsX.SWORD_GUARD_ACTIVE_HIT1, AnimationsX.SWORD_GUARD_ACTIVE_HIT2, AnimationsX.SWORD_GUARD_ACTIVE_HIT3)));
        // The attack behaviours come from CoreGolemCombatBehavior.TACHI, and their names are what
        // onAttackParried compares against.
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.TACHI, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, CoreGolemCombatBehavior.TACHI.get()));
    }

    public void playGuardBreakSound() {
        playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0.0F, 0.0F);
    }

    @Override
    public void onAttackParried(DamageSource source, LivingEntityPatch<?> exceptionEntity) {
        super.onAttackParried(source, exceptionEntity);
        // Stamina is only drained when a current behaviour exists; with null, the parry only runs
        // the parent handling.
        CECombatBehaviors.Behavior<?> currentBehavior = BehaviorUtils.getCurrentBehavior(this);
        float ratio = 0.025f;
        if(currentBehavior != null){
            // Only the behaviour with exactly this name gets the COUNTERED animation and the
            // larger ratio.
            if(currentBehavior.getBehaviorName().equals("一文字派生尾刀")){
                this.playAnimationSynchronized(ShieldCounterAnimations.COUNTERED, 0f);
                ratio = 0.25f;
            }
            // With the registered MAX_STAMINA of 60 and no modifiers, the default ratio of 0.025
            // drains 1.5 stamina and the named behaviour's 0.25 drains 15.
            dealStaminaDamage(null, (float)(original.m_21133_(EpicFightAttributes.MAX_STAMINA.get()) * ratio));
        }

    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        // The value from m_6134_ is multiplied by 1.25 and applied equally on all three axes; for
        // example, 1.0 draws the model at 1.25 times the size of the parent's matrix.
        float scale = original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        // Before the parent sees the stun time, m_14036_ bounds it with 0.0F and 0.25F.
        stunTime = Mth.m_14036_(stunTime, 0.0F, 0.25F);
        boolean applied = super.applyStun(stunType, stunTime);
        // Only stuns that the parent reports as applied are counted, so rejected stuns neither
        // raise stunCount nor restart its timer.
        if (applied) {
            this.addStunCount();

            // A second applied stun within the decay window adds FULL_STUN_IMMUNITY for 80 ticks
            // at amplifier 10, non-ambient and visible. If the earlier stun has already decayed,
            // the count only returns to 1 and no immunity is given.
            if (this.stunCount >= 2) {
                original.m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 80, 10, false, true));
            }
        }
        return applied;
    }
}
