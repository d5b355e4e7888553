// Stand-in for Epic Fight's Forge-bus handlers (not served here): the patch lifecycle. On joining a level the
// entity's patch is created (from the EntityPatchRegistryEvent map; players get a PlayerPatch) if absent and
// constructed, then onJoinWorld (mobs: initAI on the server) and onAddedToWorld; each living tick ticks it (and
// its animator); an attack asks tryHurt (a missed or blocked result cancels it); damage taken stuns; death calls onDeath.
package yesman.epicfight.main;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod.EventBusSubscriber(modid = "epicfight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EpicFightEvents {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onJoin(EntityJoinLevelEvent event) {
        if (event.isCanceled()) {
            return;
        }
        Entity entity = event.getEntity();
        // Patches are created here when the entity joins a level; Epic Fight attaches them as
        // Forge capabilities when the entity is constructed.
        EntityPatch patch = EpicFightCapabilities.getPatch(entity);
        if (patch == null) {
            patch = EpicFightCapabilities.createPatch(entity);
            if (patch == null && entity instanceof Player) {
                patch = new PlayerPatch<>();
            }
            if (patch == null) {
                return;
            }
            EpicFightCapabilities.setPatch(entity, patch);
            patch.onConstructed(entity);
        }
        patch.onJoinWorld(entity, event);
        patch.onAddedToWorld();
    }

    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && patch.isInitialized()) {
            patch.tick(event);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onAttack(LivingAttackEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && !event.isCanceled()) {
            AttackResult result = patch.tryHurt(event.getSource(), event.getAmount());
            patch.lastHurtResult = result;
            if (!result.resultType.dealtDamage()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDamage(LivingDamageEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && !event.isCanceled() && event.getAmount() > 0.0F) {
            patch.onDamaged(event.getSource(), event.getAmount());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && !event.isCanceled()) {
            patch.onDeath(event);
        }
    }
}
