/*
 * Turns the End Golem into an Epic Fight boss that fights with a sheathed Yamato and loses stamina
 * in stages. bossBreakPhase links the stamina methods: onBreak raises it and rebuilds max stamina
 * from it, and onAddedToWorld reads it to set the starting cap. The golem only accepts a stun when
 * it is neutralized or its stamina is broken. While its stamina holds, tick makes it step back out
 * of any hit reaction. A parried attack costs it a share of its max stamina.
 */
package com.garlania.tcr_bosses.entity.battle_tower.end_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.gameasset.EFNWeaponCategories;
import com.hm.efn.gameasset.animations.EFNDodgeAnimations;
import com.hm.efn.gameasset.animations.EFNYamatoAnimations;
import com.hm.efn.registries.EFNItem;
import com.mojang.datafixers.util.Pair;
import com.garlania.tcr_bosses.config.TCRBossesConfig;
import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.network.server.SPAnimatorControl;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class EndGolemPatch extends GolemPatch<EndGolem> {
    /**
     * Counts the stamina breaks taken so far. It starts at 0, and only onBreak or
     * setBossBreakPhase change it.
     */
    private int bossBreakPhase = 0;

    public EndGolemPatch() {
        super(Factions.UNDEAD);
        // These values replace the inherited defaults after the faction is set in the super
        // constructor.
        this.staminaRegenDelay = 10000;
        this.breakTime = 300;
    }

    @Override
    public void onDeath(LivingDeathEvent event) {
        // Falls back to the biped death animation when the animator has none bound to DEATH.
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        this.currentLivingMotion = LivingMotions.DEATH;
    }

    @Override
    public void onAddedToWorld() {
        AttributeInstance maxStamina = original.m_21051_(EpicFightAttributes.MAX_STAMINA.get());
        if(maxStamina != null){
            // The current max stamina plus 15 per break phase, clamped to 30..90. With the base of
            // 15 from initAttributes and phase 0, 15 is raised to 30; at phase 2, 15 + 30 = 45 is
            // kept.
            double baseValue = original.m_21133_(EpicFightAttributes.MAX_STAMINA.get());
            maxStamina.m_22100_(Mth.m_14008_(baseValue + 15 * bossBreakPhase, 30,90));
        }
        super.onAddedToWorld();
        // Sets a drop chance of 0 for every hand and armor slot, so none of the gear below is
        // dropped.
        original.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        original.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
        original.m_21409_(EquipmentSlot.HEAD, 0.0F);
        original.m_21409_(EquipmentSlot.CHEST, 0.0F);
        original.m_21409_(EquipmentSlot.LEGS, 0.0F);
        original.m_21409_(EquipmentSlot.FEET, 0.0F);
        if(TCRBossesConfig.ENABLE_END_GOLEM_EQUIPMENT.get()){
            ItemStack item = new ItemStack(EFNItem.YAMATO_DMC_IN_SHEATH.get());

            ItemStack chest = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.TWINNED).get(ArmorItem.Type.CHESTPLATE).get());
            // Each armor piece gets an explicit armor modifier of 0 for its own slot.
            chest.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0D, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
            ItemStack legs = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.TWINNED).get(ArmorItem.Type.LEGGINGS).get());
            legs.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0D, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
            ItemStack feet = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.TWINNED).get(ArmorItem.Type.BOOTS).get());
            feet.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0D, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);

            original.m_21008_(InteractionHand.MAIN_HAND, item);
            original.m_8061_(EquipmentSlot.CHEST, chest);
            original.m_8061_(EquipmentSlot.LEGS, legs);
            original.m_8061_(EquipmentSlot.FEET, feet);
        }

        // Runs whether or not gear was given, so living motions follow whatever is now in the main
        // hand.
        this.modifyLivingMotionByCurrentItem(true);
    }

    /**
     * Registers base attributes for the END_GOLEM entity type; it must be wired to the attribute
     * modification event. MAX_STAMINA 15 is the base that onAddedToWorld and onBreak later
     * overwrite.
     */
    public static void initAttributes(EntityAttributeModificationEvent event){
        event.add(BTEntityType.END_GOLEM.get(), Attributes.f_22276_, 1000);
        event.add(BTEntityType.END_GOLEM.get(), Attributes.f_22279_, 0.3);
        event.add(BTEntityType.END_GOLEM.get(), Attributes.f_22281_, 3D);
        event.add(BTEntityType.END_GOLEM.get(), Attributes.f_22284_, 30);
        event.add(BTEntityType.END_GOLEM.get(), Attributes.f_22285_, 20);
        event.add(BTEntityType.END_GOLEM.get(), EpicFightAttributes.IMPACT.get(), 1D);
        event.add(BTEntityType.END_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 15d);
        event.add(BTEntityType.END_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1D);
        event.add(BTEntityType.END_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100D);
    }

    /**
     * Binds motions only for the Yamato category in two-hand style: block, idle, walk, run and
     * chase animations, three guard-hit reactions, and the attack behaviors from
     * EndGolemCombatBehavior.YAMATO.
     */
    protected void setWeaponMotions() {
        this.weaponLivingMotions.put(EFNWeaponCategories.EFN_YAMATO, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, Set.of(Pair.of(LivingMotions.BLOCK, AnimationsX.SWORD_GUARD), Pair.of(LivingMotions.IDLE, EFNYamatoAnimations.YAMATO_IDLE), Pair.of(LivingMotions.WALK, EFNYamatoAnimations.YAMATO_WALK), Pair.of(LivingMotions.RUN, EFNYamatoAnimations.YAMATO_RUN), Pair.of(LivingMotions.CHASE, EFNYamatoAnimations.YAMATO_RUN))));
        this.guardHitMotions.put(EFNWeaponCategories.EFN_YAMATO, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, List.of(AnimationsX.SWORD_GUARD_ACTIVE_HIT1, AnimationsX.SWORD_GUARD_ACTIVE_HIT2, AnimationsX.SWORD_GUARD_ACTIVE_HIT3)));
        this.weaponAttackMotions.put(EFNWeaponCategories.EFN_YAMATO, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, EndGolemCombatBehavior.YAMATO.get()));
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);

        // Steps back out of any hit reaction unless stamina is broken
        if(!isLogicalClient() && original.m_6084_() && getEntityState().hurtLevel() > 0){
            if(CEPatchUtils.getStaminaStatus(this) != StaminaStatus.BREAK){
                this.playAnimationSynchronized(EFNDodgeAnimations.YAMATO_STEP_B, 0.0F, SPAnimatorControl::new);
                this.playSound(SoundEvents.f_11852_, 1.0F, 0.0F, 0.0F);
            }
        }
    }

    /**
     * Used to restore or force a phase; the new value only affects stamina at the next
     * onAddedToWorld or onBreak.
     */
    public void setBossBreakPhase(int phase){
        this.bossBreakPhase = phase;
    }

    public int getBossBreakPhase() {
        return bossBreakPhase;
    }

    /**
     * Every damage source applies its full impact.
     */
    public float getHurtImpactPercent(DamageSource damageSource) {
        return 1.0F;
    }

    @Override
    public void onBreak(DamageSource damageSource){
        // The phase rises before the cap is computed: 15 + 45 × phase clamped to 10..150 gives 60
        // after the first break, 105 after the second, and 150 from the third on (the fourth would
        // be 195).
        this.bossBreakPhase++;
        AttributeInstance maxStamina = original.m_21051_(EpicFightAttributes.MAX_STAMINA.get());
        if(maxStamina != null){
            maxStamina.m_22100_(Mth.m_14008_(15 + 45 * bossBreakPhase, 10,150));
        }
        super.onBreak(damageSource);
    }

    public void playGuardBreakSound(){
        this.playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0.F, 0.F);
    }

    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> blocker) {
        // Stamina damage is applied only while a combat behavior is running.
        CECombatBehaviors.Behavior<?> behavior = BehaviorUtils.getCurrentBehavior(this);
        if(behavior != null){
            // Deals 5% of current max stamina, for example 3 when the cap is 60.
            this.dealStaminaDamage(null, (float) (original.m_21133_(EpicFightAttributes.MAX_STAMINA.get()) * 0.05f));
        }
    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        // Draws the model at 1.25 times the entity's scale, so a scale of 1.0 renders at 1.25.
        float scale = original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        // Any other stun while stamina holds is refused with false, so normal hits cannot stagger
        // the golem.
        if (stunType == StunType.NEUTRALIZE || CEPatchUtils.getStaminaStatus(this) == StaminaStatus.BREAK) {
            // A short stun of 0.5 or less is upgraded to a long one, so neutralizing or breaking
            // the golem always staggers it properly.
            if(stunTime <= 0.5F && stunType == StunType.SHORT){
                stunType = StunType.LONG;
            }
            return super.applyStun(stunType, stunTime);
        }
        return false;
    }
}
