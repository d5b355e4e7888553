/*
 * Turns the Sky Golem into an Epic Fight boss that fights with a sword and shield in three armor
 * pieces, parries, and briefly becomes stun-immune after repeated stuns. applyStun and tick share
 * stunTimer and stunCount: each applied stun raises the count, and the count decays one step per
 * timer cycle. tryHurt and onAttackParried both read the current combat behavior by name to change
 * how hits and parries resolve. On death the patch sets the INVISIBLE state on doorway blocks
 * around the golem's stored spawn position.
 */
package com.garlania.tcr_bosses.entity.battle_tower.sky_golem;

import com.aetherteam.aether.block.dungeon.DoorwayBlock;
import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
import com.hm.efn.registries.EFNItem;
import com.legacy.lost_aether.registry.LCItems;
import com.mojang.datafixers.util.Pair;
import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;
import com.garlania.tcr_bosses.mixins.AbstractGolemSpawnPosAccessor;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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
import yesman.epicfight.api.utils.AttackResult;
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

public class SkyGolemPatch extends GolemPatch<SkyGolem> {
    /**
     * Counts down from 60 while stunCount is above zero, and each time it runs out one stun is
     * forgotten.
     */
    private int stunTimer = 0;  // 追踪时间的计时器
    /**
     * Number of recent stuns; reaching 2 in applyStun grants full stun immunity.
     */
    private int stunCount = 0;   // 控制次数

    /**
     * Every new stun restarts the 60-tick window, so stuns landing close together keep the count
     * from decaying.
     */
    public void addStunCount() {
        this.stunTimer = 60;
        stunCount += 1;
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);

        // Decay example: after one stun the count is 1 and the timer is 60, so the timer reaches 0
        // after 60 ticks and the count drops to 0 on the next tick.
        if (stunCount>0){
            //开启计时器
            if (this.stunTimer > 0) {
                this.stunTimer--;
            } else {
                this.stunTimer = 60;
                stunCount--;
            }
        }
        //状态等级为3时免疫硬直
        if (this.getEntityState().getLevel() == 3) {
            // The 10-tick effect is reapplied every tick, so immunity lasts as long as the state
            // level stays at 3.
            this.original.m_7292_(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY.get(), 10, 0));
        }

    }

    public SkyGolemPatch() {
        super(Factions.UNDEAD);
    }

    @Override
    public void initAI() {
        super.initAI();
        // Clears the entity's no-gravity and no-physics flags so the patched golem moves as a
        // normal grounded mob.
        this.original.m_20242_(false);
        this.original.f_19794_ = false;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Drop chance is set to zero for all six slots, so the gear equipped below is not dropped.
        this.original.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.original.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
        this.original.m_21409_(EquipmentSlot.HEAD, 0.0F);
        this.original.m_21409_(EquipmentSlot.CHEST, 0.0F);
        this.original.m_21409_(EquipmentSlot.LEGS, 0.0F);
        this.original.m_21409_(EquipmentSlot.FEET, 0.0F);

        ItemStack weapon = new ItemStack(EFNItem.SWORD_OF_PIONEER.get());
        ItemStack shield = new ItemStack(LCItems.shield_of_emile);
        ItemStack chest = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.HERO).get(ArmorItem.Type.CHESTPLATE).get());
        // An explicit modifier on the stack takes the place of the item's own default modifiers,
        // so each armor piece adds nothing to the 25 base armor.
        chest.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);

        ItemStack legs = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.HERO).get(ArmorItem.Type.LEGGINGS).get());
        legs.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);

        ItemStack feet = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.HERO).get(ArmorItem.Type.BOOTS).get());
        feet.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);

        this.original.m_21008_(InteractionHand.MAIN_HAND, weapon);
        this.original.m_21008_(InteractionHand.OFF_HAND, shield);
        this.original.m_8061_(EquipmentSlot.CHEST, chest);
        this.original.m_8061_(EquipmentSlot.LEGS, legs);
        this.original.m_8061_(EquipmentSlot.FEET, feet);

        // Must run after the items are equipped so that the living motions are picked from the new
        // weapon.
        this.modifyLivingMotionByCurrentItem(true);
    }

    public static void initAttributes(EntityAttributeModificationEvent event) {
        // Registered through the attribute modification event: 700 health, 4 attack damage, 25
        // armor and 15 toughness, followed by the Epic Fight stats.
        event.add(BTEntityType.SKY_GOLEM.get(), Attributes.f_22276_, 700.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), Attributes.f_22281_, 4.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), Attributes.f_22284_, 25.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), Attributes.f_22285_, 15.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), EpicFightAttributes.IMPACT.get(), 0.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), EpicFightAttributes.STUN_ARMOR.get(), 25.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 120.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1.0D);
        event.add(BTEntityType.SKY_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100.0D);
    }

    protected void setWeaponMotions() {
        // These maps only apply when the held weapon's capability reports the UCHIGATANA category
        // in ONE_HAND style.
        this.weaponLivingMotions.put(CapabilityItem.WeaponCategories.UCHIGATANA, ImmutableMap.of(CapabilityItem.Styles.ONE_HAND, Set.of(Pair.of(LivingMotions.BLOCK, AnimationsX.BIPED_BLOCK), Pair.of(LivingMotions.IDLE, EFNSwordAnimations.NF_SWORD_IDLE), Pair.of(LivingMotions.WALK, EFNSwordAnimations.NF_SWORD_WALK), Pair.of(LivingMotions.RUN, EFNSwordAnimations.NF_SWORD_RUN), Pair.of(LivingMotions.CHASE, EFNSwordAnimations.NF_SWORD_RUN))));
        this.guardHitMotions.put(CapabilityItem.WeaponCategories.UCHIGATANA, ImmutableMap.of(CapabilityItem.Styles.ONE_HAND, List.of(AnimationsX.BIPED_HIT_SHIELD)));
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.UCHIGATANA, ImmutableMap.of(CapabilityItem.Styles.ONE_HAND, SkyGolemCombatBehavior.SWORD.get()));
    }

    public void playGuardBreakSound() {
        this.playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0.0F, 0.0F);
    }

    public void playGuardHitAnimation(DamageSource damageSource, boolean canCounter) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> guardHit;
        if (canCounter) {
            // Counter-capable guards alternate between two animations by tick parity, using HIT1
            // on even ticks and HIT2 on odd ones.
            guardHit = this.original.f_19797_ % 2 == 0 ? EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1 : EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2;
            this.playSound(EFNSounds.PARRY.get(), 0.5F, 1.0F, 1.0F);
        } else {
            guardHit = this.getGuardHitAnimation(damageSource);
            this.playGuardHitSound();
        }

        this.playAnimationSynchronized(guardHit, 0.0F, SPAnimatorControl::new);
    }

    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> blocker) {
        CECombatBehaviors.Behavior<?> currentBehavior = BehaviorUtils.getCurrentBehavior(this);
        float staminaRatio = 0.015F;
        // No stamina is lost when there is no active behavior or during sheath_attack. Otherwise
        // the golem loses a share of its max stamina: with 120 max stamina that is 1.8 normally
        // and 18 for the named downward-slash behavior.
        if (currentBehavior != null && !currentBehavior.getBehaviorName().equals("sheath_attack")) {
            if (currentBehavior.getBehaviorName().equals("振飞尾端下劈")) {
                this.playAnimationSynchronized(ShieldCounterAnimations.COUNTERED, 0.0F);
                staminaRatio = 0.15F;
            }

            // The stamina damage is dealt with a null source.
            this.dealStaminaDamage(null, (float) (this.original.m_21133_(EpicFightAttributes.MAX_STAMINA.get()) * staminaRatio));
        }
    }

    @Override
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        // The parent's result is computed first and then replaced by a miss while sheath_attack
        // runs, except at state level 3 or when the source has the checked damage-type tag.
        AttackResult result = super.tryHurt(damageSource, amount);
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_) && this.getEntityState().getLevel() != 3) {
            CECombatBehaviors.Behavior<?> current = BehaviorUtils.getCurrentBehavior(this);
            if (current != null) {
                String name = current.getBehaviorName();
                if (name != null && name.equals("sheath_attack")) {
                    this.playSound(EpicFightSounds.CLASH.get(), 0.0F, 0.0F);
                    return AttackResult.missed(0.0F);
                }
            }
        }

        return result;
    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        // Draws the model 25% larger than the entity's own scale, so a scale of 1.0 renders as
        // 1.25.
        float scale = this.original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    @Override
    public boolean applyStun(StunType stunType, float time) {
        // Stun time is clamped to 0–0.25, so a requested 1.0 becomes 0.25 and a negative value
        // becomes 0.
        time = Mth.m_14036_(time, 0.0F, 0.25F);
        boolean applied = super.applyStun(stunType, time);
        if (applied) {
            this.addStunCount();
            // The count is checked after it is incremented, so the second stun inside the window
            // applies 80 ticks of full stun immunity at amplifier 10.
            if(stunCount >= 2){
                this.original.m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 80, 10, false,true));
            }
        }

        return applied;
    }

    @Override
    public void onDeath(LivingDeathEvent event) {
        // The death animation starts before the parent death handling runs.
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        super.onDeath(event);
        // A radius of 20 reaches every block in a 41×41×41 cube around the spawn position, which
        // is 68,921 positions.
        this.handleNearByBlock(20, true);
    }

    public void handleNearByBlock(int r, boolean invisible) {
        Level level = this.original.m_9236_();
        // The centre is the spawn position stored in the entity's synced data, not its current
        // position, so moving the golem does not change which doorways are affected.
        BlockPos center = this.original.m_20088_().m_135370_(((AbstractGolemSpawnPosAccessor)this.original).getSpawnPosKey());
        for (BlockPos pos : BlockPos.m_121976_(center.m_123341_() - r, center.m_123342_() - r, center.m_123343_() - r, center.m_123341_() + r, center.m_123342_() + r, center.m_123343_() + r)) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() instanceof DoorwayBlock) {
                // Only the INVISIBLE property is replaced, and every other property of the doorway
                // state is kept.
                level.m_46597_(pos, state.m_61124_(DoorwayBlock.INVISIBLE, invisible));
            }
        }

    }
}
