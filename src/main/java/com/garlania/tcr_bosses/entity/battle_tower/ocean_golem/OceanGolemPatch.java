/*
 * Gives the ocean golem its Epic Fight behavior as a GolemPatch in the UNDEAD faction. When the
 * entity enters the world, the patch applies 0.0 to all six equipment slots and dresses the golem
 * in a weapon and four armor pieces. It then refreshes the golem's living motions from the new
 * main-hand item, using the TRIDENT motion tables registered in setWeaponMotions. Attacks come
 * from OceanGolemCombatBehavior.TRIDENT, while the guard, parry, stun and model-scale overrides
 * tune how hits on the golem play out. The static initAttributes supplies base attribute values
 * for the entity type.
 */
package com.garlania.tcr_bosses.entity.battle_tower.ocean_golem;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.google.common.collect.ImmutableMap;
import com.hm.efn.client.sound.EFNSounds;
import com.hm.efn.gameasset.animations.EFNSkillAnimations;
import com.hm.efn.gameasset.animations.EFNSwordAnimations;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.network.server.SPAnimatorControl;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class OceanGolemPatch extends GolemPatch<OceanGolem> {

    public OceanGolemPatch() {
        super(Factions.UNDEAD);
    }

    /**
     * Plays the animator's registered death motion, falling back to BIPED_DEATH, with no
     * transition time. It records DEATH as the current living motion so later motion checks see
     * it.
     */
    @Override
    public void onDeath(LivingDeathEvent event) {
        this.playAnimationSynchronized(this.animator.getLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH), 0);
        this.currentLivingMotion = LivingMotions.DEATH;
    }

    /**
     * Runs the parent setup first, then replaces the golem's gear; living motions are refreshed
     * last because they depend on the item now in the main hand.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Each of the six equipment slots gets 0.0 passed to m_21409_, before any new item is put
        // in.
        this.original.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.original.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
        this.original.m_21409_(EquipmentSlot.HEAD, 0.0F);
        this.original.m_21409_(EquipmentSlot.CHEST, 0.0F);
        this.original.m_21409_(EquipmentSlot.LEGS, 0.0F);
        this.original.m_21409_(EquipmentSlot.FEET, 0.0F);
        // The weapon gets a +3.0 ADDITION modifier for the main hand, built without a UUID, on the
        // same attribute that initAttributes sets to 1.
        ItemStack weapon = new ItemStack(Items.f_42713_);
        weapon.m_41643_(Attributes.f_22281_, new AttributeModifier("attack_damage", 3.0, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        ItemStack head = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.OLD_KNIGHT).get(ArmorItem.Type.HELMET).get());
        // Each armor piece comes from a fantasy armor set: an OLD_KNIGHT helmet and the DARK_LORD
        // chestplate, leggings and boots. Each gets a 0.0 ADDITION modifier for its own slot under
        // a fresh random UUID, on the attribute that initAttributes sets to 5.
        head.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0, AttributeModifier.Operation.ADDITION), EquipmentSlot.HEAD);
        ItemStack chest = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DARK_LORD).get(ArmorItem.Type.CHESTPLATE).get());
        chest.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
        ItemStack legs = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DARK_LORD).get(ArmorItem.Type.LEGGINGS).get());
        legs.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
        ItemStack feet = new ItemStack(FAArmorItems.ARMOR_ITEMS.get(FAArmorSet.DARK_LORD).get(ArmorItem.Type.BOOTS).get());
        feet.m_41643_(Attributes.f_22284_, new AttributeModifier(UUID.randomUUID(), "armor", 0.0, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);
        // The weapon goes into MAIN_HAND through m_21008_, and each armor stack goes into its
        // matching slot through m_8061_.
        this.original.m_21008_(InteractionHand.MAIN_HAND, weapon);
        this.original.m_8061_(EquipmentSlot.HEAD, head);
        this.original.m_8061_(EquipmentSlot.CHEST, chest);
        this.original.m_8061_(EquipmentSlot.LEGS, legs);
        this.original.m_8061_(EquipmentSlot.FEET, feet);
        // Must follow the equipping above; otherwise the motion set would be built from whatever
        // was held before.
        this.modifyLivingMotionByCurrentItem(true);
    }

    /**
     * Adds ten base values for the OCEAN_GOLEM entity type: five vanilla Attributes fields and
     * five Epic Fight ones. The Epic Fight values are impact 1, stun armor 25, max stamina 45,
     * stamina regen 1 and max strikes 100.
     */
    public static void initAttributes(EntityAttributeModificationEvent event) {
        event.add(BTEntityType.OCEAN_GOLEM.get(), Attributes.f_22276_, 550d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), Attributes.f_22279_, 0.3d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), Attributes.f_22281_, 1d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), Attributes.f_22284_, 5d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), Attributes.f_22285_, 15d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), EpicFightAttributes.IMPACT.get(), 1d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), EpicFightAttributes.STUN_ARMOR.get(), 25d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), EpicFightAttributes.MAX_STAMINA.get(), 45d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), EpicFightAttributes.STAMINA_REGEN.get(), 1d);
        event.add(BTEntityType.OCEAN_GOLEM.get(), EpicFightAttributes.MAX_STRIKES.get(), 100d);
    }

    /**
     * Registers motions for the TRIDENT weapon category in the COMMON style. BLOCK uses the spear
     * guard, IDLE and WALK use the sword idle and walk, and RUN and CHASE share the same sword run
     * animation. Guarded hits in that category get a list of two longsword active-guard hit
     * animations.
     */
    protected void setWeaponMotions() {
        this.weaponLivingMotions.put(CapabilityItem.WeaponCategories.TRIDENT, ImmutableMap.of(CapabilityItem.Styles.COMMON, Set.of(Pair.of(LivingMotions.BLOCK, AnimationsX.SPEAR_GUARD), Pair.of(LivingMotions.IDLE, EFNSwordAnimations.NF_SWORD_IDLE), Pair.of(LivingMotions.WALK, EFNSwordAnimations.NF_SWORD_WALK), Pair.of(LivingMotions.RUN, EFNSwordAnimations.NF_SWORD_RUN), Pair.of(LivingMotions.CHASE, EFNSwordAnimations.NF_SWORD_RUN))));
        this.guardHitMotions.put(CapabilityItem.WeaponCategories.TRIDENT, ImmutableMap.of(CapabilityItem.Styles.COMMON, List.of(Animations.LONGSWORD_GUARD_ACTIVE_HIT1, Animations.LONGSWORD_GUARD_ACTIVE_HIT2)));
    }

    /**
     * Returns the builder given by OceanGolemCombatBehavior.TRIDENT.get(), which supplies the
     * golem's attack behaviors.
     */
    protected CECombatBehaviors.Builder<MobPatch<?>> getCustomWeaponMotionBuilder() {
        return OceanGolemCombatBehavior.TRIDENT.get();
    }

    /**
     * Picks and plays the animation for a hit the golem guards. When the hit can be countered, the
     * parity of f_19797_ picks between two EFN active-guard hits: an even value gives HIT1 and an
     * odd value gives HIT2, with the parry sound at 0.5. Otherwise the inherited guard-hit
     * animation and guard-hit sound are used. Either way the animation starts with no transition
     * and is synchronized through SPAnimatorControl.
     */
    public void playGuardHitAnimation(DamageSource damageSource, boolean canCounter) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> guardHit;
        if (canCounter) {
            guardHit = this.original.f_19797_ % 2 == 0 ? EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1 : EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2;
            this.playSound(EFNSounds.PARRY.get(), 0.5F, 1.0F, 1.0F);
        } else {
            guardHit = this.getGuardHitAnimation(damageSource);
            this.playGuardHitSound();
        }
        this.playAnimationSynchronized(guardHit, 0.0F, SPAnimatorControl::new);
    }

    /**
     * Plays NEUTRALIZE_BOSSES with both float arguments at 0.0.
     */
    public void playGuardBreakSound() {
        playSound(EpicFightSounds.NEUTRALIZE_BOSSES.get(), 0.0f, 0.0f);
    }

    /**
     * Drains the golem's stamina when its attack is parried, but only while BehaviorUtils reports
     * a current combat behavior. The cost is 5% of what m_21133_ returns for MAX_STAMINA; with the
     * base 45 from initAttributes, that is 45 × 0.05 = 2.25. The source passed to
     * dealStaminaDamage is null.
     */
    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> blocker) {
        CECombatBehaviors.Behavior<?> currentBehavior = BehaviorUtils.getCurrentBehavior(this);
        if (currentBehavior != null) {
            dealStaminaDamage(null, (float) (original.m_21133_(EpicFightAttributes.MAX_STAMINA.get()) * 0.05F));
        }
    }

    /**
     * Takes the parent's model matrix and scales all three axes by 1.25 times the factor from
     * m_6134_. A factor of 1.0 draws the model at 1.25, and 0.5 draws it at 0.625.
     */
    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        float scale = original.m_6134_() * 1.25F;
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    /**
     * Caps every stun by clamping time to the range 0 to 0.25 with Mth.m_14036_ before the parent
     * applies it. A requested 0.6 becomes 0.25, a negative value becomes 0, and 0.1 passes
     * unchanged.
     */
    @Override
    public boolean applyStun(StunType stunType, float time) {
        time = Mth.m_14036_(time, 0F, 0.25F);
        return super.applyStun(stunType, time);
    }
}
