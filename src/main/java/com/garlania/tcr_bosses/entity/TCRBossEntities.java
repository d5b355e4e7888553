/*
 * Declares this mod's boss entity types and wires them, together with six golem types taken from
 * BTEntityType, into vanilla and Epic Fight setup. Types are built lazily through REGISTRY. The
 * mod-bus handlers below look them up with get() to attach attributes, vanilla renderers, Epic
 * Fight patches and patched renderers, so each handler relies on the entity registry already being
 * filled. The golems are never registered here: their attributes are only modified, and this mod
 * supplies their patches and renderers. registerArmatures has no event annotation, so some other
 * caller has to invoke it after registration.
 */
package com.garlania.tcr_bosses.entity;

import com.ao.tcrmeshes.TCRMeshes;
import com.brass_amber.ba_bt.init.BTEntityType;
import com.garlania.tcr_bosses.entity.battle_tower.core_golem.CoreGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.core_golem.CoreGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.end_golem.EndGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.end_golem.EndGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.land_golem.LandGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.land_golem.LandGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.nether_golem.NetherGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.nether_golem.NetherGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.ocean_golem.OceanGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.ocean_golem.OceanGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.sky_golem.PSkyGolemRenderer;
import com.garlania.tcr_bosses.entity.battle_tower.sky_golem.SkyGolemPatch;
import com.garlania.tcr_bosses.entity.battle_tower.sky_golem.SkyGolemRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.ancient_remnant.AncientRemnantHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.ancient_remnant.AncientRemnantRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.ender_gardian.EnderGuardianHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.ender_gardian.EnderGuardianHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.harbinger.HarbingerHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.harbinger.HarbingerHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.IgnisHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.IgnisHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntity;
import com.garlania.tcr_bosses.entity.cataclysm.ignis.shield.IgnisShieldEntityRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.leviathan.LeviathanHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.leviathan.LeviathanHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.maledictus.MaledictusHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.maledictus.MaledictusHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.maledictus.PMaledictusHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.netherite.NetheriteHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.netherite.NetheriteHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.netherite.PNetheriteHumanoidRenderer;
import com.garlania.tcr_bosses.entity.cataclysm.scylla.ScyllaHumanoid;
import com.garlania.tcr_bosses.entity.cataclysm.scylla.ScyllaHumanoidRenderer;
import com.garlania.tcr_bosses.entity.custom.aether.gilded_hunter.GildedHunterEntity;
import com.garlania.tcr_bosses.entity.custom.aether.valkyrie.PValkyrieRenderer;
import com.garlania.tcr_bosses.entity.custom.aether.valkyrie.ValkyrieQueenEntity;
import com.garlania.tcr_bosses.entity.custom.aether.valkyrie.ValkyrieQueenRenderer;
import com.garlania.tcr_bosses.entity.custom.nether.WitherSkeletonTextureRenderer;
import com.garlania.tcr_bosses.entity.custom.nether.citadel_keeper.CitadelKeeperEntity;
import com.garlania.tcr_bosses.entity.custom.nether.citadel_keeper.CitadelKeeperRenderer;
import com.garlania.tcr_bosses.entity.custom.nether.evening_ghost.EveningGhostEntity;
import com.garlania.tcr_bosses.entity.custom.nether.golden_executor.GoldenExecutorEntity;
import com.garlania.tcr_bosses.gameassets.TCRBArmatures;
import com.garlania.tcr_bosses.gameassets.TCRBMeshes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.gameasset.Armatures;

@Mod.EventBusSubscriber(modid = "tcr_bosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TCRBossEntities {
    /**
     * Holds the entity types under the tcr_bosses namespace. It must be registered to the mod bus
     * before registry events fire; otherwise every RegistryObject below stays empty and each get()
     * in this class throws.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tcr_bosses");
    //cata
    public static final RegistryObject<EntityType<MaledictusHumanoid>> MALEDICTUS_HUMANOID = register("maledictus_humanoid", EntityType.Builder.m_20704_(MaledictusHumanoid::new, MobCategory.MONSTER).m_20699_(0.84000003F, 2.52F));
    /**
     * Each builder is created when this class loads, but the EntityType itself is built only when
     * REGISTRY runs the supplier made in register.
     */
    public static final RegistryObject<EntityType<IgnisHumanoid>> IGNIS_HUMANOID = register("ignis_humanoid", EntityType.Builder.m_20704_(IgnisHumanoid::new, MobCategory.MONSTER).m_20699_(0.96000004F, 2.8799999F));
    /**
     * The explicit type witness on m_20704_ fixes T as IgnisShieldEntity for the constructor
     * reference; the other lines leave it to inference.
     */
    public static final RegistryObject<EntityType<IgnisShieldEntity>> IGNIS_SHIELD = register("ignis_shield", EntityType.Builder.<IgnisShieldEntity>m_20704_(IgnisShieldEntity::new, MobCategory.MONSTER).m_20699_(1F, 1F));
    public static final RegistryObject<EntityType<NetheriteHumanoid>> NETHERITE_HUMANOID = register("netherite_humanoid", EntityType.Builder.m_20704_(NetheriteHumanoid::new, MobCategory.MONSTER).m_20699_(1.2F, 3.6F));
    public static final RegistryObject<EntityType<ScyllaHumanoid>> SCYLLA_HUMANOID = register("scylla_humanoid", EntityType.Builder.m_20704_(ScyllaHumanoid::new, MobCategory.MONSTER).m_20699_(0.72F, 2.16F));
    public static final RegistryObject<EntityType<EnderGuardianHumanoid>> ENDER_GUARDIAN_HUMANOID = register("ender_guardian_humanoid", EntityType.Builder.m_20704_(EnderGuardianHumanoid::new, MobCategory.MONSTER).m_20699_(0.96000004F, 2.8799999F));
    public static final RegistryObject<EntityType<HarbingerHumanoid>> HARBINGER_HUMANOID = register("harbinger_humanoid", EntityType.Builder.m_20704_(HarbingerHumanoid::new, MobCategory.MONSTER).m_20699_(0.81000006F, 2.43F));
    public static final RegistryObject<EntityType<LeviathanHumanoid>> LEVIATHAN_HUMANOID = register("leviathan_humanoid", EntityType.Builder.m_20704_(LeviathanHumanoid::new, MobCategory.MONSTER).m_20699_(1.2F, 3.6F));
    public static final RegistryObject<EntityType<AncientRemnantHumanoid>> ANCIENT_REMNANT_HUMANOID = register("ancient_remnant_humanoid", EntityType.Builder.m_20704_(AncientRemnantHumanoid::new, MobCategory.MONSTER).m_20699_(1.2F, 3.6F));
    /**
     * Entries from here down come from the custom package. They receive attributes and vanilla
     * renderers below but no Epic Fight armature, and of them only VALKYRIE gets a patched
     * renderer.
     */
    public static final RegistryObject<EntityType<CitadelKeeperEntity>> CITADEL_KEEPER = register("citadel_keeper", EntityType.Builder.m_20704_(CitadelKeeperEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<GildedHunterEntity>> GILDED_HUNTER = register("gilded_hunter", EntityType.Builder.m_20704_(GildedHunterEntity::new, MobCategory.MONSTER).m_20699_(0.90000004F, 2.6999998F));
    public static final RegistryObject<EntityType<ValkyrieQueenEntity>> VALKYRIE = register("valkyrie", EntityType.Builder.m_20704_(ValkyrieQueenEntity::new, MobCategory.MONSTER).m_20699_(0.90000004F, 2.6999998F));
    public static final RegistryObject<EntityType<EveningGhostEntity>> EVENING_GHOST = register("evening_ghost", EntityType.Builder.m_20704_(EveningGhostEntity::new, MobCategory.MONSTER).m_20699_(0.90000004F, 2.6999998F));
    public static final RegistryObject<EntityType<GoldenExecutorEntity>> GOLDEN_EXECUTOR = register("golden_executor", EntityType.Builder.m_20704_(GoldenExecutorEntity::new, MobCategory.MONSTER).m_20699_(0.90000004F, 2.6999998F));

    /**
     * Wraps a builder in a registry supplier so the type is built during registration. The id
     * string passed to m_20712_ is namespace plus name: "valkyrie" becomes "tcr_bosses:valkyrie",
     * which matches the key REGISTRY assigns.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY.register(name, () -> entityTypeBuilder.m_20712_(ResourceLocation.fromNamespaceAndPath("tcr_bosses", name).toString()));
    }

    /**
     * Creates the default attribute sets for all fourteen types declared above. A new type added
     * above needs its own put here, because a living entity reads these defaults when it is
     * constructed.
     */
    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // get() is valid here because Forge fires attribute creation after the entity registry is
        // filled.
        event.put(MALEDICTUS_HUMANOID.get(), MaledictusHumanoid.createAttributes());
        event.put(IGNIS_HUMANOID.get(), IgnisHumanoid.createAttributes());
        // The shield gets attributes like the bosses, so IgnisShieldEntity must be a living entity
        // type for this put to compile.
        event.put(IGNIS_SHIELD.get(), IgnisShieldEntity.createAttributes());
        event.put(NETHERITE_HUMANOID.get(), NetheriteHumanoid.createAttributes());
        event.put(SCYLLA_HUMANOID.get(), ScyllaHumanoid.createAttributes());
        event.put(ANCIENT_REMNANT_HUMANOID.get(), AncientRemnantHumanoid.createAttributes());
        event.put(ENDER_GUARDIAN_HUMANOID.get(), EnderGuardianHumanoid.createAttributes());
        event.put(HARBINGER_HUMANOID.get(), HarbingerHumanoid.createAttributes());
        event.put(LEVIATHAN_HUMANOID.get(), LeviathanHumanoid.createAttributes());
        // The custom-package bosses also need attribute entries here, even though no armature or
        // patch is bound for them.
        event.put(CITADEL_KEEPER.get(), CitadelKeeperEntity.createAttributes());
        event.put(GILDED_HUNTER.get(), GildedHunterEntity.createAttributes());
        event.put(VALKYRIE.get(), ValkyrieQueenEntity.createAttributes());
        event.put(EVENING_GHOST.get(), EveningGhostEntity.createAttributes());
        event.put(GOLDEN_EXECUTOR.get(), GoldenExecutorEntity.createAttributes());
    }

    /**
     * The golem types come from BTEntityType, not REGISTRY, so their attributes are adjusted here
     * rather than created. Each patch class's initAttributes edits the same event directly.
     */
    @SubscribeEvent
    public static void entityAttributeModificationEvent(EntityAttributeModificationEvent event) {
        LandGolemPatch.initAttributes(event);
        OceanGolemPatch.initAttributes(event);
        CoreGolemPatch.initAttributes(event);
        NetherGolemPatch.initAttributes(event);
        SkyGolemPatch.initAttributes(event);
        EndGolemPatch.initAttributes(event);
    }

    /**
     * Binds a vanilla renderer factory to each of the fourteen types declared here and to the six
     * golems, twenty entries in all.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void rendererRegister(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference serves as the provider that vanilla calls with its context
        // when it builds the renderers.
        event.registerEntityRenderer(MALEDICTUS_HUMANOID.get(), MaledictusHumanoidRenderer::new);
        event.registerEntityRenderer(IGNIS_HUMANOID.get(), IgnisHumanoidRenderer::new);
        event.registerEntityRenderer(IGNIS_SHIELD.get(), IgnisShieldEntityRenderer::new);
        event.registerEntityRenderer(NETHERITE_HUMANOID.get(), NetheriteHumanoidRenderer::new);
        event.registerEntityRenderer(SCYLLA_HUMANOID.get(), ScyllaHumanoidRenderer::new);
        event.registerEntityRenderer(ANCIENT_REMNANT_HUMANOID.get(), AncientRemnantRenderer::new);
        event.registerEntityRenderer(ENDER_GUARDIAN_HUMANOID.get(), EnderGuardianHumanoidRenderer::new);
        event.registerEntityRenderer(HARBINGER_HUMANOID.get(), HarbingerHumanoidRenderer::new);
        event.registerEntityRenderer(LEVIATHAN_HUMANOID.get(), LeviathanHumanoidRenderer::new);
        event.registerEntityRenderer(CITADEL_KEEPER.get(), CitadelKeeperRenderer::new);
        // Gilded Hunter, Evening Ghost and Golden Executor share one renderer class; the same
        // constructor reference is handed over once per type.
        event.registerEntityRenderer(GILDED_HUNTER.get(), WitherSkeletonTextureRenderer::new);
        event.registerEntityRenderer(VALKYRIE.get(), ValkyrieQueenRenderer::new);
        event.registerEntityRenderer(EVENING_GHOST.get(), WitherSkeletonTextureRenderer::new);
        event.registerEntityRenderer(GOLDEN_EXECUTOR.get(), WitherSkeletonTextureRenderer::new);
        // BTEntityType lookups resolve another mod's registry objects, which are also filled by
        // the time this event fires. The golems get renderer classes from this mod.
        event.registerEntityRenderer(BTEntityType.LAND_GOLEM.get(), LandGolemRenderer::new);
        event.registerEntityRenderer(BTEntityType.OCEAN_GOLEM.get(), OceanGolemRenderer::new);
        event.registerEntityRenderer(BTEntityType.NETHER_GOLEM.get(), NetherGolemRenderer::new);
        event.registerEntityRenderer(BTEntityType.CORE_GOLEM.get(), CoreGolemRenderer::new);
        event.registerEntityRenderer(BTEntityType.SKY_GOLEM.get(), SkyGolemRenderer::new);
        event.registerEntityRenderer(BTEntityType.END_GOLEM.get(), EndGolemRenderer::new);
    }

    /**
     * Binds an Epic Fight armature to the six golems and the eight Cataclysm-package humanoids.
     * With no event annotation, this method runs only when called, and every get() inside needs
     * the entity registry filled first. The five custom-package bosses are not listed.
     */
    public static void registerArmatures() {
        // Armatures are keyed by EntityType, so another mod's golem types can be bound here just
        // like this mod's own types.
        Armatures.registerEntityTypeArmature(BTEntityType.LAND_GOLEM.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(BTEntityType.OCEAN_GOLEM.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(BTEntityType.NETHER_GOLEM.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(BTEntityType.CORE_GOLEM.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(BTEntityType.SKY_GOLEM.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(BTEntityType.END_GOLEM.get(), Armatures.BIPED);

        Armatures.registerEntityTypeArmature(ANCIENT_REMNANT_HUMANOID.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ENDER_GUARDIAN_HUMANOID.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(HARBINGER_HUMANOID.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(IGNIS_HUMANOID.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(LEVIATHAN_HUMANOID.get(), Armatures.BIPED);
        // Maledictus alone uses this mod's own armature; every other entry uses Armatures.BIPED.
        Armatures.registerEntityTypeArmature(MALEDICTUS_HUMANOID.get(), TCRBArmatures.MALEDICTUS_HUMANOID);
        Armatures.registerEntityTypeArmature(NETHERITE_HUMANOID.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(SCYLLA_HUMANOID.get(), Armatures.BIPED);
    }

    /**
     * Gives Epic Fight a patch factory for the six golems only; no other type declared in this
     * class receives a patch from this handler.
     */
    @SubscribeEvent
    public static void setPatch (EntityPatchRegistryEvent event) {
        // The outer lambda receives the entity but ignores it and returns the constructor
        // reference as the factory. The patch class therefore depends only on the entity type,
        // never on the entity's state.
        event.getTypeEntry().put(BTEntityType.LAND_GOLEM.get(), entity -> LandGolemPatch::new);
        event.getTypeEntry().put(BTEntityType.OCEAN_GOLEM.get(), entity -> OceanGolemPatch::new);
        event.getTypeEntry().put(BTEntityType.NETHER_GOLEM.get(), entity -> NetherGolemPatch::new);
        event.getTypeEntry().put(BTEntityType.CORE_GOLEM.get(), entity -> CoreGolemPatch::new);
        event.getTypeEntry().put(BTEntityType.SKY_GOLEM.get(), entity -> SkyGolemPatch::new);
        event.getTypeEntry().put(BTEntityType.END_GOLEM.get(), entity -> EndGolemPatch::new);
    }

    /**
     * Registers Epic Fight patched renderers. Each lambda reads the event's context when Epic
     * Fight calls it and returns whatever initLayerLast returns, so that call has to hand back the
     * renderer itself. Among the custom-package bosses, only VALKYRIE gets one here, using
     * Meshes.ALEX and its own renderer class.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPatchedRenderer(PatchedRenderersEvent.Add event) {
        // The golems all use Meshes.BIPED_OLD_TEX with the generic PHumanoidRenderer, except the
        // sky golem.
        event.addPatchedEntityRenderer(BTEntityType.LAND_GOLEM.get(), entityType -> new PHumanoidRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(BTEntityType.OCEAN_GOLEM.get(), entityType -> new PHumanoidRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(BTEntityType.NETHER_GOLEM.get(), entityType -> new PHumanoidRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(BTEntityType.CORE_GOLEM.get(), entityType -> new PHumanoidRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        // Same mesh as the other golems, but the sky golem has its own patched renderer class.
        event.addPatchedEntityRenderer(BTEntityType.SKY_GOLEM.get(), entityType -> new PSkyGolemRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(BTEntityType.END_GOLEM.get(), entityType -> new PHumanoidRenderer<>(Meshes.BIPED_OLD_TEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));

        //cata
        event.addPatchedEntityRenderer(TCRBossEntities.ANCIENT_REMNANT_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.ANCIENT_REMAIN_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        // The Cataclysm humanoids take meshes from TCRMeshes and use the generic
        // PHumanoidRenderer, except Maledictus and Netherite, which each have a dedicated renderer
        // class.
        event.addPatchedEntityRenderer(TCRBossEntities.ENDER_GUARDIAN_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.ENDER_GUARDIAN_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(TCRBossEntities.HARBINGER_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.HARBINGER_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(TCRBossEntities.IGNIS_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.IGNIS_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(TCRBossEntities.LEVIATHAN_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.LEVIATHAN_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        // Maledictus pairs its own renderer with the TCRMeshes mesh; its armature is also the only
        // non-biped one set in registerArmatures.
        event.addPatchedEntityRenderer(TCRBossEntities.MALEDICTUS_HUMANOID.get(), (entityType) -> new PMaledictusHumanoidRenderer<>(TCRMeshes.MALEDICTUS_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        // Netherite is the only humanoid whose mesh comes from this mod's TCRBMeshes, and its
        // renderer is instantiated without type arguments.
        event.addPatchedEntityRenderer(TCRBossEntities.NETHERITE_HUMANOID.get(), (entityType) -> new PNetheriteHumanoidRenderer(TCRBMeshes.NETHERITE_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
        event.addPatchedEntityRenderer(TCRBossEntities.SCYLLA_HUMANOID.get(), (entityType) -> new PHumanoidRenderer<>(TCRMeshes.SCYLLA_HUMANOID, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));

        //aether
        event.addPatchedEntityRenderer(TCRBossEntities.VALKYRIE.get(), entityType -> new PValkyrieRenderer<>(Meshes.ALEX, event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
    }
}
