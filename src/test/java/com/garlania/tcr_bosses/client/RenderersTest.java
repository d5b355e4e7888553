/*
 * Loads the client side once, then checks several things in one test. Every tcr_bosses entity type
 * and the six Battle Towers golems must have a renderer, and exactly five types must lack an Epic
 * Fight patched renderer. It also checks how renderers pick textures and mesh parts from entity
 * state. The texture helper renders an entity and cuts the file name out of the texture its
 * renderer last used. renderPatched drives the Epic Fight renderer, so mask visibility and wing
 * draw counts can be read from the shared meshes afterwards. Every entity is spawned on one shared
 * client-side level.
 */
package com.garlania.tcr_bosses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.brass_amber.ba_bt.entity.hostile.golem.AbstractGolem;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.TestHost;
import com.garlania.tcr_bosses.entity.TCRBossEntities;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntity;
import com.garlania.tcr_bosses.gameassets.TCRBMeshes;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.client.renderer.RenderEngine;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Renderers and patched renderers, textures chosen from the entity's state, the netherite mask, the wings. */
@SuppressWarnings({"unchecked", "rawtypes"})
class RenderersTest {
    // Client-side level, as the true argument marks it, shared by every spawn in this class;
    // nothing is removed between checks.
    private static final Level LEVEL = new Level(true);

    @BeforeAll
    static void load() {
        TestHost.load(Dist.CLIENT, true);
    }

    @Test
    void everyTypeHasItsRenderersAndEachPicksItsLookFromState() {
        // The stream result is copied into an ArrayList so the golem types can be appended.
        List<EntityType<?>> types = new ArrayList<>(ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("tcr_bosses")).toList());
        List.of(BTEntityType.LAND_GOLEM, BTEntityType.OCEAN_GOLEM, BTEntityType.NETHER_GOLEM, BTEntityType.CORE_GOLEM,
                BTEntityType.SKY_GOLEM, BTEntityType.END_GOLEM).forEach(golem -> types.add(golem.get()));
        // 20 is the 14 tcr_bosses types that AttributesTest counts, plus the 6 golems.
        assertEquals(20, types.size());
        for (EntityType<?> type : types) {
            assertNotNull(StandInLoader.ENTITY_RENDERERS.get(type).m_174009_(new EntityRendererProvider.Context()), type.toString());
        }
        // Registry paths of the types for which RenderEngine has no patched renderer; these five
        // are drawn only by their plain renderer.
        Set<String> unpatched = types.stream().filter(type -> RenderEngine.getEntityRenderer(type) == null)
                .map(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_()).collect(Collectors.toSet());
        assertEquals(Set.of("ignis_shield", "citadel_keeper", "gilded_hunter", "evening_ghost", "golden_executor"), unpatched);

        AbstractGolem land = spawn(BTEntityType.LAND_GOLEM.get());
        // A freshly spawned golem is dormant, so its texture carries the dormant suffix until its
        // state changes.
        assertEquals("land_golem_dormant", texture(land));
        land.setGolemState(AbstractGolem.AWAKE);
        assertEquals("land_golem", texture(land));
        land.setGolemState(AbstractGolem.ENRAGED);
        assertEquals("land_golem_enraged", texture(land));

        AbstractGolem nether = spawn(BTEntityType.NETHER_GOLEM.get());
        nether.setGolemState(AbstractGolem.AWAKE);
        List<String> byHealth = new ArrayList<>();
        // Health is set to 100%, 75%, 50% and 25% of max, and each step must give a different
        // texture, from intact through two crack stages to the blaze metal one.
        for (float share : new float[] {1.0F, 0.75F, 0.5F, 0.25F}) {
            nether.m_21153_(nether.m_21233_() * share);
            byHealth.add(texture(nether));
        }
        assertEquals(List.of("nether_golem", "nether_golem_cracked_stage_1", "nether_golem_cracked_stage_2", "blaze_metal_golem"), byHealth);

        LivingEntity ignis = spawn(TCRBossEntities.IGNIS_HUMANOID.get());
        assertEquals("ignis_humanoid", texture(ignis));
        // The tcrcore soul_incinerator effect switches Ignis to the soul texture; the shield
        // reaches the same pair of textures through its own flag instead.
        ignis.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.parse("tcrcore:soul_incinerator")), 1000));
        assertEquals("ignis_humanoid_soul", texture(ignis));
        IgnisShieldEntity shield = spawn(TCRBossEntities.IGNIS_SHIELD.get());
        assertEquals("ignis_humanoid", texture(shield));
        shield.setHasSoul(true);
        assertEquals("ignis_humanoid_soul", texture(shield));

        // The netherite mask shows at resistance amplifier 4 only.
        LivingEntity netherite = spawn(TCRBossEntities.NETHERITE_HUMANOID.get());
        List<Boolean> hidden = new ArrayList<>();
        // -1 means no effect at all: the effect is cleared each round and added only for
        // amplifiers 0 or higher, so each render sees exactly one amplifier.
        for (int amplifier : new int[] {-1, 3, 4, 5}) {
            netherite.m_21195_(MobEffects.f_19606_);
            if (amplifier >= 0) netherite.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1000, amplifier));
            renderPatched(netherite);
            // The mask belongs to the shared mesh, so this records what the render just before it
            // set.
            hidden.add(TCRBMeshes.NETHERITE_HUMANOID.get().mask.isHidden());
        }
        assertEquals(List.of(true, true, false, true), hidden);

        renderPatched(spawn(TCRBossEntities.MALEDICTUS_HUMANOID.get()));
        renderPatched(spawn(TCRBossEntities.VALKYRIE.get()));
        // Each of the four wing meshes must have been drawn exactly once by the two renders above.
        for (var wing : List.of(TCRBMeshes.M_WING_R, TCRBMeshes.M_WING_L, TCRBMeshes.WING_R, TCRBMeshes.WING_L)) {
            assertEquals(1, wing.get().getDrawCount(), wing.registryName().toString());
        }
    }

    private static <T extends Entity> T spawn(EntityType<T> type) {
        return TestHost.spawnOnClient(type, LEVEL, 0, 64, 0);
    }

    private static EntityRenderer renderer(Entity entity) {
        // A new renderer is built from the provider registered for the entity's type on every
        // call, so no state carries over between calls.
        return StandInLoader.ENTITY_RENDERERS.get(entity.m_6095_()).m_174009_(new EntityRendererProvider.Context());
    }

    /** Renders the entity and returns the file name of the texture its renderer chose. */
    private static String texture(Entity entity) {
        EntityRenderer renderer = renderer(entity);
        renderer.m_7392_(entity, 0, 0, new PoseStack(), null, 0);
        String path = renderer.getLastTexture().m_135815_();
        // Drops the directory and the last four characters; for example,
        // textures/entity/land_golem.png gives land_golem.
        return path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
    }

    private static void renderPatched(LivingEntity entity) {
        // Null for the five unpatched types found above, so only patched types are passed here.
        PatchedEntityRenderer patched = RenderEngine.getEntityRenderer(entity.m_6095_());
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
        assertNotNull(patch, "Epic Fight renders only a patched entity with its patched renderer");
        patched.render(entity, patch, renderer(entity), null, new PoseStack(), 0, 0);
    }
}
