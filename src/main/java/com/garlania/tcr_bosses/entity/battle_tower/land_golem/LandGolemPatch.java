/*
 * Epic Fight entity patch that turns the land golem into a greatsword fighter: it sets the golem's
 * base and Epic Fight attribute values, equips a sword and three armour pieces when the golem
 * enters the world, and maps greatsword motions plus the attack behaviors from
 * LandGolemCombatBehavior. During combat, tryHurt and onAttackParried look up the current
 * combat-evolution behavior by name ("GP", "P2") to decide whether a hit becomes a miss or stamina
 * is drained. The gpSucceed flag records such a miss and stays true until setGpSucceed is called
 * again. Stun duration is bounded, and an enraged golem keeps a full-stun-immunity effect.
 */
package com.garlania.tcr_bosses.entity.battle_tower.land_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.ai.goal.GolemStompAttackGoal;
import com.brass_amber.ba_bt.entity.ai.goal.LandGolemFireballAttackGoal;
import com.brass_amber.ba_bt.entity.hostile.golem.LandGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.registries.EFNItem;
import com.mojang.datafixers.util.Pair;
import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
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
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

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
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class LandGolemPatch extends GolemPatch<LandGolem> {

    /**
     * Written only by tryHurt (to true) and setGpSucceed; nothing in this class sets it back to
     * false.
     */
    private boolean gpSucceed = false;

    public LandGolemPatch() {
        super(Factions.UNDEAD);
    }

    /**
     * Must be handled during EntityAttributeModificationEvent so the values exist before any golem
     * spawns. The stamina pair here (30 max, 1 regen) is what onAttackParried drains from.
     */
    public static void initAttributes(EntityAttributeModificationEvent event) {
        event.add(BTEntityType.LAND_GOLEM.get(), Attributes.f_22276_, 750D);  //生命值
        event.add(BTEntityType.LAND_GOLEM.get(), Attributes.f_22281_, 0.5D);
        event.add(BTEntityType.LAND_GOLEM.get(), Attributes.f_22283_, 0.5D);
        event.add(BTEntityType.LAND_GOLEM.get(), Attributes.f_22284_, 5.0D); //护甲
        event.add(BTEntityType.LAND_GOLEM.get(), Attributes.f_22285_, 10.0D); //盔甲韧性
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.IMPACT.get(), 2D); //失衡
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.ARMOR_NEGATION.get(), 0D); //护甲穿透
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.STUN_ARMOR.get(), 50D); //霸体值
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 30D); //耐力
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1D); //耐力回复
        event.add(BTEntityType.LAND_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100D); //最大连击次数
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        original.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        original.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
        original.m_21409_(EquipmentSlot.HEAD, 0.0F);
        original.m_21409_(EquipmentSlot.CHEST, 0.0F);
        original.m_21409_(EquipmentSlot.LEGS, 0.0F);
        original.m_21409_(EquipmentSlot.FEET, 0.0F);

        // The sword gets two ADDITION modifiers, 3 and 0.5, both bound to the MAINHAND slot.
        ItemStack ruinsSword = new ItemStack(EFNItem.RUINSGREATSWORD.get());
        ruinsSword.m_41643_(Attributes.f_22281_, new AttributeModifier("attack_damage", 3, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        ruinsSword.m_41643_(Attributes.f_22283_, new AttributeModifier("attack_speed", 0.5, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        // Each armour piece gets a 0-value ADDITION modifier with a fresh random UUID for its own
        // slot; no helmet is built.
        ItemStack dragonChestPlate = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DRAGONSLAYER).get(ArmorItem.Type.CHESTPLATE).get());
        dragonChestPlate.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0,AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
        ItemStack dragonLeg = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DRAGONSLAYER).get(ArmorItem.Type.LEGGINGS).get());
        dragonLeg.m_41643_(Attributes.f_22284_, new AttributeModifier( UUID.randomUUID(), "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
        ItemStack dragonFoot = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DRAGONSLAYER).get(ArmorItem.Type.BOOTS).get());
        dragonFoot.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(),  "armor", 0, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);

        original.m_21008_(InteractionHand.MAIN_HAND, ruinsSword);
        original.m_8061_(EquipmentSlot.CHEST, dragonChestPlate);
        original.m_8061_(EquipmentSlot.LEGS, dragonLeg);
        original.m_8061_(EquipmentSlot.FEET, dragonFoot);
        // Runs last, once the sword is in hand, so the living motions are taken from the current
        // item and the GREATSWORD entries from setWeaponMotions can apply.
        this.modifyLivingMotionByCurrentItem(true);
    }

    @Override
    public void onDeath(LivingDeathEvent event) {
        // Uses the animator's DEATH animation if one is mapped, otherwise BIPED_DEATH, and records
        // DEATH as the current motion.
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0.0F);
        this.currentLivingMotion = LivingMotions.DEATH;
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);
        // While isEnraged is true, adds a 100-tick, amplifier-0 full-stun-immunity instance
        // whenever the m_21023_ check on that effect is false.
        if (original.isEnraged() && !original.m_21023_(CEMobEffects.FULL_STUN_IMMUNITY.get())) {
            original.m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100, 0));
        }
    }

    /**
     * A counterable hit picks between two active-guard animations by the parity of
     * original.f_19797_ (e.g. 40 gives HIT1, 41 gives HIT2) and plays the parry sound; otherwise
     * the weapon's guard-hit animation and guard sound are used. Either way the animation starts
     * with no transition and is synced through SPAnimatorControl.
     */
    public void playGuardHitAnimation(DamageSource damageSource, boolean canCounter) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> hitAnimation;
        if(canCounter){
            hitAnimation = this.original.f_19797_ % 2 == 0 ? EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1 : EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2;
            this.playSound(EFNSounds.PARRY.get(), 0.5F, 1.0F, 1.0F);
        } else {
            hitAnimation = this.getGuardHitAnimation(damageSource);
            this.playGuardHitSound();
        }

        this.playAnimationSynchronized(hitAnimation, 0.0F, SPAnimatorControl::new);
    }

    /**
     * Fixed at half for every damage source.
     */
    public float getHurtImpactPercent(DamageSource cause) {
        return 0.5F;
    }

    @Override
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        // super.tryHurt always runs first, so whatever it does still happens even when the result
        // below is replaced by a miss.
        AttackResult superResult = super.tryHurt(damageSource, amount);

        //这不是破防，而是受击状态
        boolean isSuperArmor = this.getEntityState().getLevel() >= 0 && this.getEntityState().getLevel() <= 2;
        // An entity state level of 0 to 2 counts as super-armor. Damage tagged
        // DamageTypeTags.f_268738_ skips this branch. If the current behavior is named "GP", the
        // hit becomes a 0-damage miss, gpSucceed is set and the clash sound plays; with no
        // behavior or a null name the parent result is returned.
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_) && isSuperArmor) {
            CECombatBehaviors.Behavior<?> status = BehaviorUtils.getCurrentBehavior(this);
            if (status != null) {
                String name = status.getBehaviorName();
                if (name != null && name.equals("GP")) {
                    this.setGpSucceed(true);
                    this.playSound(EpicFightSounds.CLASH.get(), 0F, 0F);
                    return AttackResult.missed(0F);
                }
            }
        }
        return superResult;
    }

    public boolean isGpSucceed() {
        return gpSucceed;
    }

    public void setGpSucceed(boolean gpSucceed) {
        this.gpSucceed = gpSucceed;
    }

    @Override
    public void initAI() {
        super.initAI();
        // Passes a predicate that matches GolemStompAttackGoal and LandGolemFireballAttackGoal to
        // m_262460_ on the golem's f_21345_ selector, after the parent's AI setup has run.
        this.getOriginal().f_21345_.m_262460_(goal -> goal instanceof GolemStompAttackGoal || goal instanceof LandGolemFireballAttackGoal);
    }

    /**
     * Only GREATSWORD with TWO_HAND style gets entries: guard, idle, walk, run and chase motions,
     * where chase reuses the run animation. It also gets one guard-hit animation and the attack
     * behaviors from LandGolemCombatBehavior.GREATSWORD.
     */
    protected void setWeaponMotions() {
        this.weaponLivingMotions.put(CapabilityItem.WeaponCategories.GREATSWORD, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, Set.of(Pair.of(LivingMotions.BLOCK, AnimationsX.GREATSWORD_GUARD), Pair.of(LivingMotions.IDLE, EFNGreatSwordAnimations.NG_GREATSWORD_IDLE), Pair.of(LivingMotions.WALK, EFNGreatSwordAnimations.NG_GREATSWOED_WALK), Pair.of(LivingMotions.RUN, EFNGreatSwordAnimations.NG_GREATSWORD_RUN), Pair.of(LivingMotions.CHASE, EFNGreatSwordAnimations.NG_GREATSWORD_RUN))));
        this.guardHitMotions.put(CapabilityItem.WeaponCategories.GREATSWORD, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, List.of(AnimationsX.GREATSWORD_GUARD_HIT)));
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.GREATSWORD, ImmutableMap.of(CapabilityItem.Styles.TWO_HAND, LandGolemCombatBehavior.GREATSWORD.get()));
    }

    public void playGuardBreakSound() {
        this.playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0F, 0F);
    }

    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> parrier) {
        // With no current behavior nothing happens. Otherwise, unless the behavior is "P2", the
        // golem loses 2.5% of its max stamina, e.g. 0.025 × 30 = 0.75 with the value from
        // initAttributes.
        CECombatBehaviors.Behavior<?> currentBehavior = BehaviorUtils.getCurrentBehavior(this);
        if (currentBehavior != null) {
            String name = currentBehavior.getBehaviorName();
            //二阶段不失衡

            if (name == null || !name.equals("P2")) {
                //一阶段是耐力削减
                this.dealStaminaDamage(null, (float) (0.025f * original.m_21133_(EpicFightAttributes.MAX_STAMINA.get())));
            }
        }
    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        // Multiplies the golem's m_6134_ value by 1.25 and scales all three axes by it, e.g. 1.0
        // gives 1.25.
        float scale = original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    /**
     * The stun type passes through unchanged. Only the duration is bounded by Mth.m_14036_ with
     * 0.0 and 0.25 before the parent applies it.
     */
    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        //霸体保护
        stunTime = Mth.m_14036_(stunTime, 0.0F, 0.25F);

        return super.applyStun(stunType, stunTime);
    }

}
