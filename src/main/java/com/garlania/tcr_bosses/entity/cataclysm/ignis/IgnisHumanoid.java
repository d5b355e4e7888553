/*
 * Humanoid Ignis boss whose three phases are worked out from two active effects on each call
 * rather than stored. With no soul incinerator effect it is in phase 1, with soul but without
 * EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE it is in phase 2, and with both it is in phase 3.
 * The phase decides whether damage and death can end the boss, picks the background music, and on
 * the physical client swaps the boss bar texture. On the server, each tick spawns, moves and
 * discards an IgnisShieldEntity while MobEffects.f_19606_ is at level 4, and the shield checks the
 * same condition to remove itself.
 */
package com.garlania.tcr_bosses.entity.cataclysm.ignis;

import com.github.L_Ender.cataclysm.init.ModSounds;
import com.hm.efn.registries.EFNMobEffectRegistry;
import com.nameless.indestructible.client.ClientBossInfo;
import com.nameless.indestructible.client.gui.BossBarGUi;
import com.nameless.indestructible.world.capability.Utils.IBossEventCapability;
import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.main.EpicFightSharedConstants;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class IgnisHumanoid extends BaseBossEntity {
    /**
     * Server-side handle to the spawned shield. It is null whenever no shield is active, and
     * m_8119_ reads that null to decide whether to spawn one.
     */
    private IgnisShieldEntity shield;
    /**
     * Looked up by registry name once per instance. getPhase and hasSoulEffect both test for this
     * effect.
     */
    private MobEffect soul;
    /**
     * Boss bar textures, one per phase, which m_8119_ swaps in on the client.
     */
    public static final ResourceLocation BOSS_BAR_1 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/ignis_humanoid/iboss_bar1.png");
    public static final ResourceLocation BOSS_BAR_2 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/ignis_humanoid/iboss_bar2.png");
    public static final ResourceLocation BOSS_BAR_3 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/ignis_humanoid/iboss_bar3.png");

    public IgnisHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        soul = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator"));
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

    /**
     * True only if the effect is active and the value from m_19564_ equals targetLevel exactly, so
     * a value of 5 does not match a targetLevel of 4. m_21023_ is checked first so that m_21124_
     * is never reached for an absent effect.
     */
    public boolean hasEffectOfLevel(MobEffect effect, int targetLevel) {
        if (!this.m_21023_(effect)) {
            return false;
        }
        return this.m_21124_(effect).m_19564_() == targetLevel;
    }

    public boolean hasSoulEffect() {
        return this.m_21023_(soul);
    }

    /**
     * 三阶段之前，达到当前生命值的伤害会被无视
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float pAmount) {
        // Before phase 3 a hit of the current health or more is dropped entirely, so a single
        // blow can never finish the boss early.
        if (getPhase() < 3 && pAmount >= m_21223_()) {
            return false;
        }
        // While f_19606_ is at level 4 (the same condition that keeps the shield alive), every
        // incoming hit plays a sound with pitch 0.5 plus up to 0.3 from the level's random source.
        // It also passes the hit to the shield and clears f_20916_. The hit itself still goes on
        // to the superclass with its full amount.
        if (this.hasEffectOfLevel(MobEffects.f_19606_, 4)) {
            this.m_9236_().m_5594_(null, m_20097_(), SoundEvents.f_11704_, SoundSource.AMBIENT, 0.7F, 0.5F + this.m_9236_().f_46441_.m_188501_() * 0.3F);
            if (shield != null) {
                // A zero amount is enough here, because the shield's override never applies the
                // amount it is given.
                shield.m_6469_(source, 0.0F);
            }
            this.f_20916_ = 0;
        }
        return super.m_6469_(source, pAmount);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        if (getPhase() < 3) {//三阶段之前不会死亡
            return;
        }
        super.m_6667_(pDamageSource);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return ModSounds.IGNIS_AMBIENT.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.IGNIS_HURT.get();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return ModSounds.IGNIS_DEATH.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Shield handling runs only when f_46443_ is false, so the client never spawns a shield or
        // holds a reference to one.
        if (!this.m_9236_().f_46443_) {
            // The null check limits the boss to one shield at a time. The shield is placed and
            // turned to match the boss before m_7967_ adds it to the level, and only then is its
            // summon animation triggered.
            if (shield == null && this.hasEffectOfLevel(MobEffects.f_19606_, 4)) {
                shield = new IgnisShieldEntity(this);
                shield.m_146884_(this.m_20182_());
                shield.m_146922_(this.m_146908_());
                shield.m_5616_(this.m_146908_());
                shield.m_5618_(this.m_146908_());
                this.m_9236_().m_7967_(shield);
                shield.playSummonAnimation();
            }

            // Each tick the shield is moved and turned with the boss. Once the level-4 condition
            // fails, the shield is discarded and the field cleared, so if the condition returns
            // later a fresh shield is spawned.
            if (shield != null) {
                shield.m_20219_(this.m_20182_());
                shield.m_146922_(this.m_146908_());
                shield.m_5616_(this.m_146908_());
                shield.m_5618_(this.m_146908_());

                if (!this.hasEffectOfLevel(MobEffects.f_19606_, 4)) {
                    shield.m_146870_();
                    shield = null;
                }
            }
        }

        // Keeps the boss bar texture in step with the phase. Each branch fires only when the
        // current texture differs, so the ClientBossInfo is rebuilt once per phase change rather
        // than every tick. The rebuild copies the display name, original name and id, and the new
        // info is stored in BossBarGUi.BossBarEntities under the same id.
        if (EpicFightSharedConstants.isPhysicalClient()) {
            LivingEntityPatch<?> livingEntityPatch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
            if (livingEntityPatch instanceof IBossEventCapability bossEventCapability) {
                int phase = this.getPhase();
                ClientBossInfo old = bossEventCapability.getClientBossInfo();

                // Nothing changes until the capability holds a ClientBossInfo.
                if (old != null) {
                    if (phase == 1 && !old.getRl().equals(BOSS_BAR_1)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_1, old.getId()));
                        BossBarGUi.BossBarEntities.put(old.getId(), bossEventCapability.getClientBossInfo());
                    } else if (phase == 2 && !old.getRl().equals(BOSS_BAR_2)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_2, old.getId()));
                        BossBarGUi.BossBarEntities.put(old.getId(), bossEventCapability.getClientBossInfo());
                    } else if (phase == 3 && !old.getRl().equals(BOSS_BAR_3)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_3, old.getId()));
                        BossBarGUi.BossBarEntities.put(old.getId(), bossEventCapability.getClientBossInfo());
                    }
                }

            }
        }
    }

    /**
     * Soul is checked first. For example, soul present with the buff absent gives phase 2, while
     * the buff alone without soul still gives phase 1.
     */
    public int getPhase() {
        boolean hasEFNBuff = this.m_21023_(EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get());
        boolean hasSoul = this.m_21023_(soul);

        if (!hasSoul) {
            return 1;
        }
        if (!hasEFNBuff) {
            return 2;
        }
        return 3;
    }

    /**
     * Any phase other than 2 or 3 falls through to the first track, and with getPhase that can
     * only be phase 1.
     */
    @Override
    public SoundEvent getBGM() {
        return switch (this.getPhase()) {
            case 2 -> ModSounds.IGNIS_MUSIC_2.get();
            case 3 -> ModSounds.IGNIS_MUSIC_3.get();
            default -> ModSounds.IGNIS_MUSIC_1.get();
        };
    }
}
