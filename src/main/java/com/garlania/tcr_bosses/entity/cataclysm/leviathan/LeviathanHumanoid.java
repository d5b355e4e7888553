/*
 * Defines a two-phase boss on top of BaseBossEntity, and getPhase derives the phase from the
 * ATTACK_DAMAGE_INCREASE effect on every call without storing it. m_6469_ and m_6667_ both consult
 * that phase, so in phase 1 large hits are refused and the superclass m_6667_ is skipped. On the
 * physical client, m_8119_ keeps the boss bar texture in line with the phase by swapping between
 * BOSS_BAR_1 and BOSS_BAR_2. getBGM picks the music track by the same phase test.
 */
package com.garlania.tcr_bosses.entity.cataclysm.leviathan;

import com.github.L_Ender.cataclysm.init.ModSounds;
import com.hm.efn.registries.EFNMobEffectRegistry;
import com.nameless.indestructible.client.ClientBossInfo;
import com.nameless.indestructible.client.gui.BossBarGUi;
import com.nameless.indestructible.world.capability.Utils.IBossEventCapability;
import com.garlania.tcr_bosses.entity.cataclysm.BaseBossEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.main.EpicFightSharedConstants;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class LeviathanHumanoid extends BaseBossEntity {

    /**
     * Bar texture applied while getPhase returns 1; BOSS_BAR_2 is applied while it returns 2.
     */
    public static final ResourceLocation BOSS_BAR_1 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/leviathan_humanoid/lboss_bar1.png");
    public static final ResourceLocation BOSS_BAR_2 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/leviathan_humanoid/lboss_bar2.png");

    public LeviathanHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier createAttributes() {
        // Base values: 1000 for f_22276_, 0.25 for f_22279_, and Epic Fight impact 1, max stamina
        // 15 and stamina regen 1, built into a supplier by m_22265_.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000D)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15D)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0D)
                .m_22265_();
    }

    // In the first phase, a hit that would be lethal is ignored
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float pAmount) {
        // The check compares against current health, so a hit equal to it or larger is refused
        // in phase 1.
        if(getPhase() < 2 && pAmount >= m_21223_()) {
            // Returning false skips the superclass, so none of the hit applies: with m_21223_() at
            // 120, a hit of 120 or 150 is dropped whole, while 119 passes to super.
            return false;
        }
        return super.m_6469_(source, pAmount);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        // In phase 1 the call does nothing, so the superclass m_6667_ is reached only once the
        // effect is present.
        if(getPhase() < 2) {
            return;
        }
        super.m_6667_(pDamageSource);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the physical client does the swap, because ClientBossInfo and BossBarGUi hold
        // client GUI state.
        if(EpicFightSharedConstants.isPhysicalClient()) {
            LivingEntityPatch<?> livingEntityPatch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
            // Patches that do not implement IBossEventCapability, or a null patch, skip the swap.
            if (livingEntityPatch instanceof IBossEventCapability bossEventCapability) {
                int phase = getPhase();
                ClientBossInfo old = bossEventCapability.getClientBossInfo();
                // With no ClientBossInfo set up yet there is nothing to copy, so the swap waits
                // for a later tick.
                if (old != null) {
                    // The texture comparison makes the swap happen once per phase change rather
                    // than every tick. The replacement copies the display name, original name and
                    // id, and changes only the texture.
                    if (phase == 1 && !old.getRl().equals(BOSS_BAR_1)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_1, old.getId()));
                        // Putting the new info into BossBarGUi.BossBarEntities under the same id
                        // replaces the old entry, so the GUI map and the capability agree.
                        BossBarGUi.BossBarEntities.put(old.getId(), bossEventCapability.getClientBossInfo());
                    } else if (phase == 2 && !old.getRl().equals(BOSS_BAR_2)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_2, old.getId()));
                        BossBarGUi.BossBarEntities.put(old.getId(), bossEventCapability.getClientBossInfo());
                    }
                }
            }
        }
    }

    // Second phase while the attack damage increase effect is active
    public int getPhase() {
        // When the effect expires the boss drops back to phase 1. Its bar and music revert, and
        // hits at or above m_21223_() are refused again.
        return m_21023_(EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get()) ? 2 : 1;
    }

    @Override
    public SoundEvent getBGM() {
        // Any phase other than 1 selects the second track, which with getPhase's two values means
        // phase 2.
        return getPhase() == 1 ? ModSounds.LEVIATHAN_MUSIC_1.get() : ModSounds.LEVIATHAN_MUSIC_2.get();
    }
}
