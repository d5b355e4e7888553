/*
 * Combat patch that arms the Nether Golem with a dual sword and armor when it enters the world,
 * maps its sword living motions, guard hits and attack behaviors, and registers its attribute
 * values through a static event handler. Stuns are capped in length and counted: applyStun
 * increments a counter that tick lowers by one every 60 ticks, and two counted stuns grant a full
 * stun-immunity effect. While the entity state level is 3, tick also renews stun immunity on every
 * tick. Parried attacks made during a behavior drain part of max stamina, and the model is drawn
 * 1.25 times larger.
 */
package com.garlania.tcr_bosses.entity.battle_tower.nether_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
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
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class NetherGolemPatch extends GolemPatch<NetherGolem> {

    /**
     * Ticks left before stunCount drops by one; each new stun resets it to 60, so the decay window
     * restarts.
     */
    private int stunTimer = 0;
    /**
     * Number of recently counted stuns; applyStun grants full stun immunity once this reaches 2.
     */
    private int stunCount = 0;

    /**
     * Called here only from applyStun after a stun lands; restarting the timer means stuns in
     * quick succession keep the count high.
     */
    public void addStunCount() {
        stunTimer = 60;
        stunCount++;
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);
        // Recent stuns wear off one at a time, every 60 ticks
        if(stunCount > 0) {
            // Example: after one stun the count is 1 and the timer is 60, so it counts down for 60
            // ticks and the count returns to 0 on the 61st tick.
            if(stunTimer > 0) {
                stunTimer--;
            } else {
                stunTimer = 60;
                stunCount--;
            }
        }
        // At state level 3 a 10-tick STUN_IMMUNITY effect is reapplied on every tick, so the
        // immunity does not lapse while that level lasts.
        if(this.getEntityState().getLevel() == 3) {
            original.m_7292_(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY.get(), 10, 0));
        }
    }

    public NetherGolemPatch() {
        super(Factions.UNDEAD);
    }

    @Override
    public void onDeath(LivingDeathEvent event) {
        // Replaces the inherited death handling: it plays the mapped death animation, falling back
        // to the biped one, and pins the living motion to DEATH.
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        this.currentLivingMotion = LivingMotions.DEATH;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The same m_21409_ call with 0.0F is made for all six equipment slots before the new gear
        // is put on.
        original.m_21409_(EquipmentSlot.MAINHAND , 0.0F);
        original.m_21409_(EquipmentSlot.OFFHAND , 0.0F);
        original.m_21409_(EquipmentSlot.HEAD , 0.0F);
        original.m_21409_(EquipmentSlot.CHEST , 0.0F);
        original.m_21409_(EquipmentSlot.LEGS , 0.0F);
        original.m_21409_(EquipmentSlot.FEET , 0.0F);
        var dualsword = new ItemStack(EFNItem.AETHERIAL_DUSK_DUALSWORD.get());
        var chest = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.FLESH_OF_THE_FEASTER)
                .get(ArmorItem.Type.CHESTPLATE).get());
        // Each armor piece gets an extra modifier named armor, worth 0.00 with ADDITION and a
        // fresh random UUID, bound to the slot it is worn in, so it adds nothing to the total.
        chest.m_41643_(Attributes.f_22284_,
                new AttributeModifier(UUID.randomUUID(),  "armor" ,0.00, AttributeModifier.Operation.ADDITION),
                EquipmentSlot.CHEST);
        var legs = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.FLESH_OF_THE_FEASTER)
                .get(ArmorItem.Type.LEGGINGS).get());
        legs.m_41643_(Attributes.f_22284_,
                new AttributeModifier(UUID.randomUUID(),  "armor" ,0.00, AttributeModifier.Operation.ADDITION),
                EquipmentSlot.LEGS);
        var feet = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.FLESH_OF_THE_FEASTER)
                .get(ArmorItem.Type.BOOTS).get());
        feet.m_41643_(Attributes.f_22284_,
                new AttributeModifier(UUID.randomUUID(),  "armor" ,0.00, AttributeModifier.Operation.ADDITION),
                EquipmentSlot.FEET);
        // Only the main hand receives the dual sword; the getAdvancedHolding methods below read
        // the main hand alone.
        original.m_21008_(InteractionHand.MAIN_HAND, dualsword);
        original.m_8061_(EquipmentSlot.CHEST, chest);
        original.m_8061_(EquipmentSlot.LEGS, legs);
        original.m_8061_(EquipmentSlot.FEET, feet);
        // Refreshes living motions from the item just equipped so that the sword mappings from
        // setWeaponMotions apply.
        this.modifyLivingMotionByCurrentItem(true);
    }


    /**
     * With canCounter set, picks one of two active guard hits by the parity of original.f_19797_
     * and plays the parry sound; otherwise uses the inherited guard hit animation and sound.
     * Example: an even value plays HIT1, an odd value plays HIT2.
     */
    public void playGuardHitAnimation(DamageSource damageSource, boolean canCounter) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> hitAnimation;
        if (canCounter) {
            if (original.f_19797_ % 2 == 0) {
                hitAnimation = EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1;
            } else {
                hitAnimation = EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2;
            }
            this.playSound(EFNSounds.PARRY.get(), 0.5F, 1.0F, 1.0F);
        } else {
            hitAnimation = this.getGuardHitAnimation(damageSource);
            this.playGuardHitSound();
        }
        this.playAnimationSynchronized(hitAnimation, 0.0F, SPAnimatorControl::new);
    }

    /**
     * Static handler that adds each base value to the Nether Golem entity type, including Epic
     * Fight impact 1.0, stun armor 30, 65 max stamina regenerating at 1.0, and 100 max strikes.
     */
    public static void initAttributes(EntityAttributeModificationEvent event) {
        event.add(BTEntityType.NETHER_GOLEM.get(), Attributes.f_22276_, 320.00);
        event.add(BTEntityType.NETHER_GOLEM.get(), Attributes.f_22279_, 0.4D);
        event.add(BTEntityType.NETHER_GOLEM.get(), Attributes.f_22281_, 8.0D);
        event.add(BTEntityType.NETHER_GOLEM.get(), Attributes.f_22284_, 20);
        event.add(BTEntityType.NETHER_GOLEM.get(), Attributes.f_22285_, 15);
        event.add(BTEntityType.NETHER_GOLEM.get(), EpicFightAttributes.IMPACT.get(), 1.0D);
        event.add(BTEntityType.NETHER_GOLEM.get(), EpicFightAttributes.STUN_ARMOR.get(), 30.0D);
        event.add(BTEntityType.NETHER_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 65.00D);
        event.add(BTEntityType.NETHER_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1.00D);
        event.add(BTEntityType.NETHER_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100.00D);
    }

    /**
     * Every entry is keyed by the SWORD category with the TWO_HAND style; CHASE reuses the dual
     * run animation and BLOCK uses a single-sword guard.
     */
    protected void setWeaponMotions() {
        this.weaponLivingMotions.put(WeaponCategories.SWORD, ImmutableMap.of(Styles.TWO_HAND,
                Set.of(Pair.of(LivingMotions.BLOCK, EFNSwordAnimations.NF_SWORD_GUARD),
                        Pair.of(LivingMotions.IDLE,EFNDualSwordAnimations.NF_DUAL_IDLE),
                        Pair.of(LivingMotions.WALK,EFNDualSwordAnimations.NF_DUAL_WALK),
                        Pair.of(LivingMotions.RUN,EFNDualSwordAnimations.NF_DUAL_RUN),
                        Pair.of(LivingMotions.CHASE,EFNDualSwordAnimations.NF_DUAL_RUN))));
        this.guardHitMotions.put(WeaponCategories.SWORD, ImmutableMap.of(Styles.TWO_HAND,List.of(AnimationsX.SWORD_GUARD_ACTIVE_HIT1,
                AnimationsX.SWORD_GUARD_ACTIVE_HIT2,
                AnimationsX.SWORD_GUARD_ACTIVE_HIT3)));
        this.weaponAttackMotions.put(WeaponCategories.SWORD, ImmutableMap.of(Styles.TWO_HAND, NetherGolemCombatBehavior.DUAL_SWORD.get()));
    }

    /**
     * Ignores the hand argument and always answers for the main hand, so off-hand queries also see
     * the dual sword.
     */
    public CapabilityItem getAdvancedHoldingItemCapability(InteractionHand hand) {
        return this.getHoldingItemCapability(InteractionHand.MAIN_HAND);
    }

    /**
     * Like the capability query above, the hand argument is ignored and the main-hand stack is
     * returned.
     */
    public ItemStack getAdvancedHoldingItemStack(InteractionHand hand) {
        return this.original.m_21120_(InteractionHand.MAIN_HAND);
    }

    public void playGuardBreakSound() {
        this.playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(),0.0f,0.0f);
    }

    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> opponent) {
        // Without a current behavior nothing happens, so a parry outside a behavior costs no
        // stamina.
        CECombatBehaviors.Behavior<?> behavior = BehaviorUtils.getCurrentBehavior(this);
        if (behavior != null) {
            // Only the final-stage stagger behavior plays the countered animation
            if(behavior.getBehaviorName().equals("尾段硬直")){
                this.playAnimationSynchronized(ShieldCounterAnimations.COUNTERED, 0.0f);
            }

            // The stamina loss is 3.5% of max stamina; with the registered 65 that is about 2.275
            // per parry.
            dealStaminaDamage(null, (float) (original.m_21133_(EpicFightAttributes.MAX_STAMINA.get()) * 0.035f));
        }
    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        // Scales the parent matrix evenly on all axes by original.m_6134_() times 1.25, so a value
        // of 1.0 gives 1.25.
        float scale = original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        // Clamps the stun length into 0 to 0.25 before the parent sees it; for example, 0.8
        // becomes 0.25 and a negative value becomes 0.
        stunTime = Mth.m_14036_(stunTime, 0.0F, 0.25f);
        boolean isStunned = super.applyStun(stunType, stunTime);

        if (isStunned) {
            this.addStunCount();
            // A second counted stun inside the decay window applies FULL_STUN_IMMUNITY for 80
            // ticks at amplifier 10.
            if(stunCount >= 2) {
                this.original.m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 80, 10, false, true));
            }
        }
        return isStunned;
    }

}
