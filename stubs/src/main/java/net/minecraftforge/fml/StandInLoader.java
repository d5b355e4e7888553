// Stand-in for FML's mod loading (not served here; host-only): loads mods as Forge would, in Forge's order.
// Once per JVM, like the game: a second load() with the same mods only updates the loaded
// mod ids and runs the client steps if they have not run yet.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class StandInLoader {
    /** Steps run after the attribute events, before common setup: Epic Fight's stand-in posts its
     *  EntityPatchRegistryEvent and AnimationManager.AnimationRegistryEvent here (with postToMods). */
    public static final List<Runnable> AFTER_ATTRIBUTES = new ArrayList<>();
    /** Client steps run after RegisterRenderers: Epic Fight's stand-in posts PatchedRenderersEvent.Add here. */
    public static final List<Runnable> AFTER_RENDERERS = new ArrayList<>();
    /** The renderer provider of each entity type, filled by RegisterRenderers on a client. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
    /** The other mods of the pack, as stand-ins, loaded before the project's mod. */
    public static final List<Class<?>> STAND_IN_MODS = List.of(software.bernie.example.GeckoLibMod.class,
            yesman.epicfight.main.EpicFightMod.class, net.shelmarow.combat_evolution.CombatEvolution.class,
            com.nameless.indestructible.main.Indestructible.class,
            com.brass_amber.ba_bt.BattleTowersMain.class, com.github.L_Ender.cataclysm.Cataclysm.class,
            com.aetherteam.aether.Aether.class, com.legacy.lost_aether.LostContentMod.class,
            io.redspace.ironsspellbooks.IronsSpellbooks.class, net.kenddie.fantasyarmor.FantasyArmor.class,
            tcrcore.TCRCore.class);

    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static List<Class<?>> loadedClasses;
    private static boolean clientDone;

    /** Loads the mods (stand-in mods first, the project's mod last) on that side, with those mod ids loaded;
     *  configs live in runDir/config. */
    public static synchronized void load(Dist dist, Collection<String> loadedModIds, Path runDir, Class<?>... modClasses) {
        ModList.get().setLoadedMods(loadedModIds);
        yesman.epicfight.main.EpicFightSharedConstants.setPhysicalClient(dist == Dist.CLIENT);
        if (loadedClasses != null) {
            if (!loadedClasses.equals(Arrays.asList(modClasses)))
                throw new IllegalStateException("Mods already loaded: " + loadedClasses);
        } else {
            loadedClasses = List.of(modClasses);
            for (Class<?> modClass : modClasses) construct(modClass, dist, runDir);
            List<IForgeRegistry<?>> registries = new ArrayList<>(List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS));
            ForgeRegistry.all().forEach(r -> {
                if (!registries.contains(r)) registries.add(r);
            });
            registries.forEach(r -> postToMods(new RegisterEvent(r)));
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new LinkedHashMap<>();
            postToMods(new EntityAttributeCreationEvent(created));
            created.forEach(DefaultAttributes::put);
            Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> modified = new LinkedHashMap<>();
            postToMods(new EntityAttributeModificationEvent(modified));
            modified.forEach((type, additions) -> {
                AttributeSupplier base = DefaultAttributes.m_22297_(type);
                AttributeSupplier.Builder merged = base == null ? new AttributeSupplier.Builder() : new AttributeSupplier.Builder(base);
                merged.combine(additions);
                DefaultAttributes.put(type, merged.m_22265_());
            });
            List.copyOf(AFTER_ATTRIBUTES).forEach(Runnable::run);
            runCommonSetup();
        }
        if (dist == Dist.CLIENT && !clientDone) {
            clientDone = true;
            postToMods(new EntityRenderersEvent.RegisterRenderers(ENTITY_RENDERERS));
            List.copyOf(AFTER_RENDERERS).forEach(Runnable::run);
        }
    }

    /** Posts FMLCommonSetupEvent on every mod bus, then runs the queued work in mod order. */
    public static void runCommonSetup() {
        List<FMLCommonSetupEvent> events = new ArrayList<>();
        // In this stub each mod's bus gets its own FMLCommonSetupEvent one after another on the
        // calling thread, unlike Forge, which dispatches this event to the mods in parallel.
        for (IEventBus bus : MOD_BUSES.values()) {
            FMLCommonSetupEvent event = new FMLCommonSetupEvent();
            bus.post(event);
            events.add(event);
        }
        events.forEach(FMLCommonSetupEvent::runEnqueuedWork);
    }

    /** Posts one event on every mod bus, in load order (as Forge's ModLoader.postEvent). */
    public static void postToMods(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    private static void construct(Class<?> modClass, Dist dist, Path runDir) {
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId, bus);
        MOD_BUSES.put(modId, bus);
        try {
            try {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                modClass.getConstructor().newInstance();
            }
            registerSubscribers(modClass, modId, bus, dist);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load mod " + modId, e);
        }
        for (ModConfig config : context.getConfigs())
            config.getSpec().loadOrCreate(runDir.resolve("config").resolve(config.getFileName()));
    }

    /** Reads the class files of the mod's package with ASM and loads only the @Mod.EventBusSubscriber ones
     *  of this mod and side (so mixin classes are never loaded). */
    @SuppressWarnings("unchecked")
    private static void registerSubscribers(Class<?> modClass, String modId, IEventBus modBus, Dist dist) throws ClassNotFoundException {
        ClassLoader loader = modClass.getClassLoader();
        // Only class files under the mod class's own package and its subpackages are read here,
        // unlike Forge, which finds @Mod.EventBusSubscriber classes from the annotation scan of
        // the whole mod file, so a subscriber outside that package is never registered in this
        // stub.
        for (String name : classFiles(loader, modClass.getPackageName().replace('.', '/'))) {
            ClassNode node = new ClassNode();
            try (InputStream in = loader.getResourceAsStream(name)) {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            AnnotationNode subscriber = node.visibleAnnotations == null ? null : node.visibleAnnotations.stream()
                    .filter(a -> a.desc.equals(SUBSCRIBER)).findFirst().orElse(null);
            if (subscriber == null) continue;
            Map<String, Object> values = new LinkedHashMap<>();
            for (int i = 0; subscriber.values != null && i < subscriber.values.size(); i += 2)
                values.put((String) subscriber.values.get(i), subscriber.values.get(i + 1));
            String owner = (String) values.getOrDefault("modid", "");
            List<String[]> sides = (List<String[]>) values.get("value");
            if (!owner.isEmpty() && !owner.equals(modId)) continue;
            if (sides != null && sides.stream().noneMatch(side -> side[1].equals(dist.name()))) continue;
            String[] bus = (String[]) values.get("bus");
            IEventBus target = bus != null && bus[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS;
            target.register(Class.forName(node.name.replace('/', '.'), true, loader));
        }
    }

    /** Resource names of every .class under the package directory, in directories and jars of the class path. */
    private static Set<String> classFiles(ClassLoader loader, String pkg) {
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(pkg);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path root = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(p -> p.toString().endsWith(".class"))
                                .forEach(p -> names.add(pkg + "/" + root.relativize(p).toString().replace('\\', '/')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries()))
                            if (entry.getName().startsWith(pkg + "/") && entry.getName().endsWith(".class")) names.add(entry.getName());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
