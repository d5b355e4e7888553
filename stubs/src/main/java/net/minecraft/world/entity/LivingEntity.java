// Stand-in for Minecraft's LivingEntity (not served here): attributes, health, effects, equipment, the
// hurt/death flow with Forge's events, and the tick that posts LivingTickEvent. Only what the mod and
// the host call.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean f_20890_; // dead
    public int f_20916_; // hurtTime
    public int f_20919_; // deathTime
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) {
            // Types without registered attributes (players, other mods' plain entities) get the base set.
            supplier = (type == EntityType.f_20532_ ? Player.m_36340_() : m_21183_()).m_22265_();
        }
        this.attributes = new AttributeMap(supplier);
        this.health = this.m_21233_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22285_, 0.0);
    }

    // ---- attributes ----
    public AttributeInstance m_21051_(Attribute attribute) { return this.attributes.m_22146_(attribute); } // getAttribute

    /** getAttributeValue; an attribute the entity lacks reads as its default. */
    public double m_21133_(Attribute attribute) {
        // Unlike Minecraft, where reading an attribute absent from the entity's map and supplier
        // throws, this never throws.
        AttributeInstance instance = this.m_21051_(attribute);
        return instance == null ? attribute.m_22082_() : instance.m_22135_();
    }

    public int m_21230_() { return (int) Math.floor(this.m_21133_(Attributes.f_22284_)); } // getArmorValue
    public float m_6134_() { return 1.0F; } // getScale (adults)

    // ---- health ----
    public float m_21223_() { return this.health; }
    public float m_21233_() { return (float) this.m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, this.m_21233_())); }
    public boolean m_21224_() { return this.health <= 0.0F; } // isDeadOrDying
    /**
     * No LivingHealEvent is posted here, unlike Forge, whose heal lets handlers change or cancel
     * the amount.
     */
    public void m_5634_(float amount) { if (this.health > 0.0F) this.m_21153_(this.health + amount); } // heal
    public boolean isDead() { return this.f_20890_; }

    @Override
    public boolean m_6084_() { return !this.m_213877_() && this.health > 0.0F; }

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    public LivingEntity getLastHurtByMob() { return this.lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return this.lastHurtByMobTimestamp; }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) { return this.m_147215_(effect, null); } // addEffect

    /** addEffect with a source: kept unless a stronger or longer one of the same effect is active. */
    public boolean m_147215_(MobEffectInstance effect, Entity source) {
        // The new effect replaces the old one or is rejected outright, and no MobEffectEvent is
        // posted; Minecraft instead keeps a weaker but longer effect hidden under the stronger
        // one.
        MobEffectInstance old = this.activeEffects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_() || old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())) {
            return false;
        }
        this.activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effect != null && this.activeEffects.containsKey(effect); } // hasEffect
    public MobEffectInstance m_21124_(MobEffect effect) { return this.activeEffects.get(effect); } // getEffect
    public boolean m_21195_(MobEffect effect) { return this.activeEffects.remove(effect) != null; } // removeEffect

    protected void tickEffects() {
        Iterator<MobEffectInstance> it = this.activeEffects.values().iterator();
        while (it.hasNext()) {
            // An expired effect is just dropped, with no MobEffectEvent.Expired, unlike Forge.
            if (!it.next().m_19552_(this, () -> { })) {
                it.remove();
            }
        }
    }

    // ---- equipment ----
    public ItemStack m_6844_(EquipmentSlot slot) { return this.equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot

    /** setItemSlot: the old item's attribute modifiers come off, the new item's go on. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Modifiers change at once here, while Minecraft swaps equipment modifiers in its next
        // tick and then posts LivingEquipmentChangeEvent.
        ItemStack old = this.equipment.put(slot, stack);
        if (old != null && !old.m_41619_()) {
            forEachModifier(old.m_41638_(slot), (instance, modifier) -> instance.m_22130_(modifier));
        }
        if (stack != null && !stack.m_41619_()) {
            forEachModifier(stack.m_41638_(slot), (instance, modifier) -> {
                instance.m_22130_(modifier);
                instance.m_22125_(modifier);
            });
        }
    }

    private void forEachModifier(Multimap<Attribute, AttributeModifier> modifiers, java.util.function.BiConsumer<AttributeInstance, AttributeModifier> action) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = this.m_21051_(attribute);
            if (instance != null) {
                action.accept(instance, modifier);
            }
        });
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return this.m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem

    // ---- sounds ----
    protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound
    protected SoundEvent m_5592_() { return null; } // getDeathSound

    // ---- hurt and death ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().f_46443_ || this.m_6673_(source) || this.m_21224_()) {
            return false;
        }
        // Unlike Forge, no LivingHurtEvent is posted and there are no hurt-cooldown ticks, so
        // every hit lands.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (!source.m_269533_(DamageTypeTags.f_268738_)) { // sources bypassing invulnerability bypass armour and resistance too
            // This cut depends on armour alone, unlike Minecraft, which also weighs the damage and
            // toughness: 10 armour takes 40% off any hit here, but only 20% off a 10-point hit
            // there.
            amount *= 1.0F - Math.min(20.0F, this.m_21230_()) / 25.0F;
            MobEffectInstance resistance = this.m_21124_(MobEffects.f_19606_);
            if (resistance != null) { // each level of Resistance takes 20% off, level V and above all of it
                amount *= Math.max(0.0F, 1.0F - (resistance.m_19564_() + 1) * 0.2F);
            }
        }
        LivingDamageEvent damageEvent = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damageEvent)) {
            return false;
        }
        amount = damageEvent.getAmount();
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
            this.lastHurtByMobTimestamp = this.f_19797_;
        }
        this.f_20916_ = 10;
        this.m_21153_(this.health - amount);
        if (this.m_21224_()) {
            if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
                this.m_5496_(this.m_5592_(), 1.0F, 1.0F);
                this.m_6667_(source);
            }
        } else {
            this.m_5496_(this.m_7975_(source), 1.0F, 1.0F);
        }
        return true;
    }

    /** die: marks the entity dead; it is removed 20 ticks later. */
    public void m_6667_(DamageSource source) {
        // No loot is dropped, and LivingDeathEvent is posted by hurt above rather than here,
        // unlike Forge's die, so calling this directly skips that event.
        if (this.m_213877_() || this.f_20890_) {
            return;
        }
        this.f_20890_ = true;
        this.dropEquipment();
    }

    /** Drops on death (a Mob drops equipment by its drop chances). */
    protected void dropEquipment() {
    }

    // ---- tick ----
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        this.tickEffects();
        if (this.f_20916_ > 0) {
            --this.f_20916_;
        }
        if (this.m_21224_()) {
            if (++this.f_20919_ >= 20 && !this.m_9236_().f_46443_) {
                this.remove(RemovalReason.KILLED);
            }
        } else if (!this.m_9236_().f_46443_) {
            this.serverAiStep();
        }
    }

    /** The server side AI of the tick (goals for a Mob). */
    protected void serverAiStep() {
    }

    // ---- NBT ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.health);
        tag.m_128405_("DeathTime", this.f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        this.f_20919_ = tag.m_128451_("DeathTime");
    }
}
