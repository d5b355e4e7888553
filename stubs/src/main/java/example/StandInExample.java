// The start of the stand-in world, not a stand-in: loads the mod as Forge would, opens
// a server level with a player, spawns the mod's bosses and the six golems, ticks, lets the player strike and
// prints what happened. Run by the README's start command, with the mixin agent.
package example;

import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TCRBossesMod;
import com.garlania.tcr_bosses.entity.TCRBossEntities;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.client.renderer.RenderEngine;

public final class StandInExample {
    public static void main(String[] args) {
        // Forge's part: a physical client (which also runs the server, as in single player), tcrcore loaded.
        List<Class<?>> mods = new ArrayList<>(StandInLoader.STAND_IN_MODS);
        mods.add(TCRBossesMod.class);
        StandInLoader.load(Dist.CLIENT, Set.of("tcrcore"), Path.of("target", "run"), mods.toArray(Class<?>[]::new));
        List<EntityType<?>> spawnTypes = new ArrayList<>(ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(TCRBossesMod.MOD_ID)).toList());
        System.out.println("Loaded tcr_bosses: " + spawnTypes.size() + " entity types, tcrcore loaded: " + TCRBossesMod.isTcrLoaded());

        // Minecraft's part: a server level, a player joins it, the bosses and golems spawn 6 blocks apart.
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_6034_(0.5, 64, 0.5);
        player.m_21051_(Attributes.f_22281_).m_22100_(12.0);
        level.addPlayer(player);
        spawnTypes.remove(TCRBossEntities.IGNIS_SHIELD.get()); // Ignis brings its own shield
        List.of(BTEntityType.LAND_GOLEM, BTEntityType.OCEAN_GOLEM, BTEntityType.NETHER_GOLEM, BTEntityType.CORE_GOLEM,
                BTEntityType.SKY_GOLEM, BTEntityType.END_GOLEM).forEach(type -> spawnTypes.add(type.get()));
        List<LivingEntity> spawned = new ArrayList<>();
        for (int i = 0; i < spawnTypes.size(); i++) {
            Object entity = spawnTypes.get(i).m_262496_(level, new BlockPos(6 * (i % 5) - 12, 64, 6 * (i / 5) + 3), MobSpawnType.MOB_SUMMONED);
            if (entity instanceof LivingEntity living) spawned.add(living);
        }
        System.out.println("Spawned " + spawned.size() + " bosses and golems around " + player.m_7755_().getString());
        for (int tick = 0; tick < 100; tick++) level.tick();
        // One HUD frame now: Steve may die during the strikes, and then every golem resets and hides its bar.
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().getBossOverlay().render(graphics);

        // The player walks up to each one and strikes it once.
        for (LivingEntity boss : spawned) {
            float before = boss.m_21223_();
            player.m_6034_(boss.m_20185_() + 1.5, boss.m_20186_(), boss.m_20189_());
            player.m_5706_(boss);
            level.tick();
            LivingEntity target = boss instanceof Mob mob ? mob.m_5448_() : null;
            System.out.printf("  %-28s health %6.1f -> %6.1f of %6.1f%s, target %s%n", boss.m_6095_(), before, boss.m_21223_(),
                    boss.m_21233_(), boss.m_21223_() < before ? "" : " (no damage)", target == null ? "none" : target == player ? "Steve" : target.m_6095_());
        }
        for (Component message : player.getMessages()) System.out.println("Chat to Steve: " + message.getString());

        client(graphics);
    }

    /** The client part: the renderers registered on this client, and the first boss bar of the HUD frame. */
    private static void client(GuiGraphics graphics) {
        long patched = StandInLoader.ENTITY_RENDERERS.keySet().stream()
                .filter(type -> RenderEngine.getEntityRenderer(type) != null).count();
        System.out.println("Client: " + StandInLoader.ENTITY_RENDERERS.size() + " entity renderers, " + patched + " of them patched by Epic Fight");
        int bars = 0;
        for (GuiGraphics.Draw draw : graphics.getDraws()) {
            if (draw.text() != null && bars++ > 0) break; // each bar starts with its name
            System.out.println(draw.text() != null ? "  Boss bar \"" + draw.text().getString() + "\" at " + draw.x() + "," + draw.y()
                    : "    blit " + draw.texture() + " at " + draw.x() + "," + draw.y() + ", " + draw.width() + " px wide");
        }
    }

    private StandInExample() {
    }
}
