/*
 * Shield mob that an IgnisHumanoid spawns and carries along with it. It sets f_19794_ and
 * m_20242_(true) at construction, passes damage on with a zero amount, and overrides m_21153_ and
 * m_6074_ to do nothing. Each server tick it copies its owner's soul state into the synced
 * HAS_SOUL flag, which the renderer reads to pick a texture. It removes itself if the owner is
 * missing, reports m_21224_, or no longer has f_19606_ at level 4. GeckoLib drives a looping idle
 * animation and a triggerable summon animation.
 */
package com.garlania.tcr_bosses.entity.cataclysm.ignis.shield;

import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.IgnisHumanoid;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/**
 * 跟随骨灶的护盾实体
 */
public class IgnisShieldEntity extends PathfinderMob implements GeoEntity {

    /**
     * Set only by the owner constructor. A shield created through the two-argument constructor has
     * no owner and is removed on its first server tick.
     */
    private IgnisHumanoid owner;
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    protected static final RawAnimation SUMMON = RawAnimation.begin().thenPlay("summon");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Synced boolean, so the client renderer sees the soul state the server copies from the owner.
     */
    private static final EntityDataAccessor<Boolean> HAS_SOUL = SynchedEntityData.m_135353_(IgnisShieldEntity.class, EntityDataSerializers.f_135035_);

    public IgnisShieldEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Used by IgnisHumanoid. The shield takes the owner's level but is not added to it here; the
     * owner does that after positioning it.
     */
    public IgnisShieldEntity(IgnisHumanoid owner) {
        this(TCRBossEntities.IGNIS_SHIELD.get(), owner.m_9236_());
        this.owner = owner;
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15.0)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to false until the first server tick copies the owner's state.
        this.m_20088_().m_135372_(HAS_SOUL, false);
    }


    /**
     * 持久化数据
     */
    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Restores only the flag under the has_soul key. The owner reference is not saved, so a
        // reloaded shield has no owner and removes itself on its first server tick.
        this.setHasSoul(tag.m_128471_("has_soul"));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("has_soul", this.hasSoul());
    }

    public void setHasSoul(boolean hasSoul) {
        this.f_19804_.m_135381_(HAS_SOUL, hasSoul);
    }

    public boolean hasSoul() {
        return this.f_19804_.m_135370_(HAS_SOUL);
    }

    @Nullable
    public IgnisHumanoid getOwner() {
        return owner;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
        // Sources tagged f_268745_ are refused after m_20095_ is called, and sources whose m_7639_
        // is an IgnisHumanoid are refused outright. Every other source goes to the superclass with
        // the amount replaced by 0.
        if (pSource.m_269533_(DamageTypeTags.f_268745_)) {
            this.m_20095_();
            return false;
        }
        if (pSource.m_7639_() instanceof IgnisHumanoid) {
            return false;
        }
        return super.m_6469_(pSource, 0);
    }

    @Override
    public void m_21153_(float pHealth) {
        //生命值不会改变
    }

    @Override
    public void m_6074_() {
        //不能被直接杀死
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            this.m_20095_();
            // The soul state is copied before the removal check, so the flag matches the owner
            // even on the shield's last tick.
            if (owner != null) {
                setHasSoul(owner.hasSoulEffect());
            }
            // Any one of three conditions removes the shield: no owner, an owner that reports
            // m_21224_, or f_19606_ not at level 4. This mirrors the owner's own check, so
            // whichever of the two ticks first drops the shield.
            if (owner == null || owner.m_21224_() || !owner.hasEffectOfLevel(MobEffects.f_19606_, 4)) {
                this.m_146870_();
            }
        }
    }

    public void playSummonAnimation() {
        // Relies on registerControllers having added a controller named Summon that holds the
        // summon key.
        this.triggerAnim("Summon", "summon");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The first controller loops IDLE without stopping. The second plays SUMMON only when
        // triggered, with a transition length of 0 and a predicate that always continues.
        controllers.add(
                new AnimationController<>(this
                        , this::deployAnimController
                )
        );
        controllers.add(
                new AnimationController<>(this
                        , "Summon"
                        , 0
                        , state -> PlayState.CONTINUE
                )
                        .triggerableAnim("summon", SUMMON)
        );
    }

    protected <E extends IgnisShieldEntity> PlayState deployAnimController(final AnimationState<E> event) {
        return event.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }


}
