/*
 * Forge event handlers that adjust how this mod's bosses and several golem types take damage and
 * enter the world. Attack events cancel hits some golems are immune to, damage events scale and
 * cap golem damage and keep MaledictusHumanoid alive, and a lowest-priority damage handler feeds
 * the final amount into the hate records that drive targeting. Join events swap a keeper and a
 * fire boss from another mod for this mod's versions, and players are warned on login when the TCR
 * environment is missing.
 */
package com.garlania.tcr_bosses.events;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.CoreGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.EndGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.NetherGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.OceanGolem;
import com.brass_amber.ba_bt.entity.hostile.golem.SkyGolem;
import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.garlania.tcr_bosses.TCRBossesMod;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.battle_tower.GolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.end_golem.EndGolemPatch;
import com.garlania.tcr_bosses.entity.cataclysm.maledictus.MaledictusHumanoid;
import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import io.redspace.ironsspellbooks.entity.mobs.keeper.KeeperEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.damage_source.CEDamageTypeTags;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mod.EventBusSubscriber(modid = "tcr_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntityEvents {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event){
        // Sources with this tag skip every immunity rule below.
        if(event.getSource().m_269533_(DamageTypeTags.f_268738_)){
            return;
        }
        Entity directAttacker = event.getSource().m_7640_();
        Entity sourceAttacker = event.getSource().m_7639_();
        Entity entity = event.getEntity();
        // Each check is independent: ocean golems ignore waves, core golems ignore this damage
        // type when no entity is behind it, and sky golems ignore hits lacking a direct or a
        // source entity and any lightning storm.
        if(entity instanceof OceanGolem && directAttacker instanceof Wave_Entity){
            event.setCanceled(true);
        }
        if(entity instanceof CoreGolem && event.getSource().m_276093_(DamageTypes.f_268515_) && directAttacker == null && sourceAttacker == null){
            event.setCanceled(true);
        }
        if(entity instanceof SkyGolem && (directAttacker == null || sourceAttacker == null || directAttacker instanceof Lightning_Storm_Entity || sourceAttacker instanceof Lightning_Storm_Entity)){
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event){
        Entity entity = event.getEntity();
        if(entity instanceof AbstractGolem){
            // Same tag bypass as above, so tagged damage reaches golems unchanged.
            if(event.getSource().m_269533_(DamageTypeTags.f_268738_)){
                return;
            }
            if(event.getSource().m_269533_(CEDamageTypeTags.EXECUTION)) {
                // Execution hits are capped at 15% of max health and skip the scaling below.
                event.setAmount(Math.min(event.getAmount(), ((AbstractGolem) entity).m_21233_() * 0.15F));
                return;
            }
            // Default is no scaling with a cap of 4.5% of max health; later checks overwrite
            // earlier ones, so a class matching several takes the last. Example: an EndGolem with
            // 1000 max health hit for 40 takes min(40 × 0.65, 30) = 26.
            float percent = 0.045F;
            float reduce = 1.0F;
            if(entity instanceof NetherGolem){
                percent = 0.038F;
                reduce = 0.9F;
            }
            if(entity instanceof CoreGolem){
                percent = 0.035F;
                reduce = 0.8F;
            }
            if(entity instanceof SkyGolem){
                percent = 0.032F;
                reduce = 0.7F;
            }
            if(entity instanceof EndGolem){
                percent = 0.03F;
                reduce = 0.65F;
            }
            event.setAmount(Math.min(event.getAmount() * reduce, ((AbstractGolem) entity).m_21233_() * percent));
            // Only golems with an EndGolemPatch get this second pass: a 5% max-health cap, then in
            // common stamina status a factor of 0.15 plus 0.3 per break phase, turning the 26
            // above into 3.9 in phase 0 and 11.7 in phase 1.
            EndGolemPatch endGolemPatch = EpicFightCapabilities.getEntityPatch(entity, EndGolemPatch.class);
            if(endGolemPatch != null){
                float damage = Math.min(event.getAmount(), endGolemPatch.getOriginal().m_21233_() * 0.05F);
                if(CEPatchUtils.getStaminaStatus(endGolemPatch) == StaminaStatus.COMMON){
                    float damageReduction = 0.15F + endGolemPatch.getBossBreakPhase() * 0.3F;
                    event.setAmount(damage * damageReduction);
                }
            }
        } else if (event.getEntity() instanceof MaledictusHumanoid maledictusHumanoid) {
            // A hit larger than current health on a MaledictusHumanoid that should not die leaves
            // it at 1% of max health and cancels the damage.
            if(maledictusHumanoid.shouldNotDie() && event.getAmount() > maledictusHumanoid.m_21223_()) {
                maledictusHumanoid.m_21153_(maledictusHumanoid.m_21233_() * 0.01F);
                event.setAmount(0);
                event.setCanceled(true);
            }
        }
    }

    /**
     * 记录伤害量，来结算仇恨
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBossHateDamage(LivingDamageEvent event){
        // Lowest priority lets this see the amount after the caps above, and Forge skips it for
        // canceled events, so the MaledictusHumanoid save adds no hate. Only server-side positive
        // damage counts.
        if(event.getEntity().m_9236_().f_46443_ || event.getAmount() <= 0.0F){
            return;
        }
        // Needs a living, present attacker other than the victim; its UUID keys the hate record.
        if(!(event.getSource().m_7639_() instanceof LivingEntity attacker) || !attacker.m_6084_() || attacker.m_213877_() || attacker == event.getEntity()){
            return;
        }
        // Small bosses keep their own records; otherwise the amount goes to an attached golem
        // patch, if any.
        if(event.getEntity() instanceof BaseSmallBossEntity boss){
            boss.addHateData(attacker.m_20148_(), event.getAmount());
            return;
        }
        GolemPatch<?> golemPatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), GolemPatch.class);
        if(golemPatch != null){
            golemPatch.addHateData(attacker.m_20148_(), event.getAmount());
        }
    }

    @SubscribeEvent
    public static void onLivingJoin(EntityJoinLevelEvent event){
        // Every joining small boss is marked as fighting, whether or not the environment check
        // below passes.
        if(event.getEntity() instanceof BaseSmallBossEntity boss){
            boss.setInFighting(true);
        }
        if(!TCRBossesMod.isTcrLoaded()){
            return;
        }
        // The original keeper or fire boss is canceled on both sides; on the server a replacement
        // spawns one block above the position m_20097_ returns.
        if(event.getEntity() instanceof KeeperEntity keeper){
            if(event.getLevel() instanceof ServerLevel serverLevel){
                TCRBossEntities.CITADEL_KEEPER.get().m_262496_(serverLevel, keeper.m_20097_().m_7494_(), MobSpawnType.MOB_SUMMONED);
            }
            event.setCanceled(true);
        } else if(event.getEntity() instanceof FireBossEntity){
            if(event.getLevel() instanceof ServerLevel serverLevel){
                TCRBossEntities.GOLDEN_EXECUTOR.get().m_262496_(serverLevel, event.getEntity().m_20097_().m_7494_(), MobSpawnType.MOB_SUMMONED);
            }
            event.setCanceled(true);
        }

    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!TCRBossesMod.isTcrLoaded()) {
            // Sends a red chat warning by translation key, only when TCR is absent.
            event.getEntity().m_5661_(Component.m_237115_("info.tcrbosses.not_tcr_env").m_130940_(ChatFormatting.RED), false);
        }
    }

}
