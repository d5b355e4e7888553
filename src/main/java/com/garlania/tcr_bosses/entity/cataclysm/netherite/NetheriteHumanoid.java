/*
 * Two-phase boss on top of BaseBossEntity, with getPhase computed fresh from the
 * ATTACK_DAMAGE_INCREASE effect each time it is asked. m_6469_ drops large hits in phase 1, and
 * m_6667_ reaches the superclass only in phase 2. On the physical client, m_8119_ swaps the boss
 * bar texture to match the phase. The music from getBGM does not depend on the phase.
 */
package com.garlania.tcr_bosses.entity.cataclysm.netherite;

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

public class NetheriteHumanoid extends BaseBossEntity {

    /**
     * BOSS_BAR_1 is shown while getPhase returns 1, and BOSS_BAR_2 while it returns 2.
     */
    public static final ResourceLocation BOSS_BAR_1 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/netherite_humanoid/nboss_bar1.png");
    public static final ResourceLocation BOSS_BAR_2 = ResourceLocation.fromNamespaceAndPath("tcr_bosses", "textures/gui/boss_bar/netherite_humanoid/nboss_bar2.png");

    public NetheriteHumanoid(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier createAttributes() {
        // Base values: 1000 for f_22276_, 0.25 for f_22279_, and Epic Fight impact 1, max stamina
        // 15 and stamina regen 1.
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
        // Damage equal to the current health or above it is dropped while in phase 1.
        if(getPhase() < 2 && pAmount >= m_21223_()) {
            // Returning false bypasses the superclass entirely: with m_21223_() at 80, hits of 80
            // or 200 are dropped, while 79.5 goes through.
            return false;
        }
        return super.m_6469_(source, pAmount);
    }

    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        // A phase 1 call returns early, so the parent m_6667_ runs only while the effect is
        // present.
        if(getPhase() < 2) {
            return;
        }
        super.m_6667_(pDamageSource);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The bar swap touches client GUI state, so it is limited to the physical client.
        if(EpicFightSharedConstants.isPhysicalClient()) {
            LivingEntityPatch<?> livingEntityPatch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
            // A patch lacking IBossEventCapability, or a null patch, fails the instanceof test and
            // is skipped.
            if (livingEntityPatch instanceof IBossEventCapability bossEventCapability) {
                int phase = getPhase();
                ClientBossInfo old = bossEventCapability.getClientBossInfo();
                // Before any ClientBossInfo exists there is nothing to copy from, so the swap is
                // retried on later ticks.
                if (old != null) {
                    // The texture comparison makes this fire once per phase change, not every
                    // tick. The new info keeps the old display name, original name and id.
                    if (phase == 1 && !old.getRl().equals(BOSS_BAR_1)) {
                        bossEventCapability.setupClientBossInfo(new ClientBossInfo(old.getDisplayName(), old.getOriginalName(), BOSS_BAR_1, old.getId()));
                        // Re-registering under the same id overwrites the map entry, so BossBarGUi
                        // draws the updated texture.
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
        // No phase is stored, so losing the effect returns the boss to phase 1, with bar 1 and the
        // refusal of large hits.
        return m_21023_(EFNMobEffectRegistry.ATTACK_DAMAGE_INCREASE.get()) ? 2 : 1;
    }

    @Override
    public SoundEvent getBGM() {
        // The track is returned regardless of getPhase.
        return ModSounds.MONSTROSITY_MUSIC.get();
    }
}
