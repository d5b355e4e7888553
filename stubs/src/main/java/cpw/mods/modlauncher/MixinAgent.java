// Stand-in for ModLauncher's part in applying mixins (not served here; host-only): a java agent whose
// premain boots the real Mixin library with StandInMixinService, adds every mixin config named under
// [[mixins]] in the META-INF/mods.toml files of the class path, moves Mixin to the DEFAULT phase and
// applies Mixin's transformer to each class as it loads. The stand-in world runs client and server in
// one JVM, so the side is CLIENT. Like MixinSquared, it asks every MixinCanceller listed in
// META-INF/services about each mixin and serves Mixin the configs without the refused ones.
package cpw.mods.modlauncher;

import com.bawnorton.mixinsquared.api.MixinCanceller;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
    private static final Pattern CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");
    /** Classes Mixin must never transform: the JDK, Mixin and ASM themselves, this agent. */
    private static final List<String> EXCLUDED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "com/google/gson/", "cpw/mods/modlauncher/");
    private static final Set<String> CONFIGS = new LinkedHashSet<>();
    private static final List<MixinCanceller> CANCELLERS = new ArrayList<>();
    /** Names of the classes seen loading (Mixin's class tracker asks). */
    static final Set<String> LOADED = Collections.synchronizedSet(new LinkedHashSet<>());

    private final IMixinTransformer transformer;

    private MixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        ServiceLoader.load(MixinCanceller.class, loader).forEach(CANCELLERS::add);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            CONFIGS.addAll(mixinConfigs(modsToml));
        }
        CONFIGS.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new MixinAgent(StandInMixinService.transformerFactory.createTransformer()));
    }

    /** The config names under [[mixins]] in one mods.toml. */
    private static List<String> mixinConfigs(URL modsToml) throws IOException {
        List<String> configs = new ArrayList<>();
        boolean inMixins = false;
        try (InputStream in = modsToml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                if (line.trim().startsWith("[")) {
                    inMixins = line.trim().equals("[[mixins]]");
                }
                Matcher matcher = CONFIG.matcher(line);
                if (inMixins && matcher.find()) {
                    configs.add(matcher.group(1));
                }
            }
        }
        return configs;
    }

    /** A resource as Mixin reads it: a mixin config without the mixins a canceller refuses; others as they are. */
    static InputStream serve(ClassLoader loader, String name) {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null || !CONFIGS.contains(name)) {
            return in;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject config = new JsonParser().parse(reader).getAsJsonObject();
            String pkg = config.get("package").getAsString();
            for (String side : List.of("mixins", "client", "server")) {
                if (!config.has(side)) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement mixin : config.getAsJsonArray(side)) {
                    String mixinName = pkg + "." + mixin.getAsString();
                    List<String> targets = targets(loader, mixinName);
                    if (CANCELLERS.stream().noneMatch(canceller -> canceller.shouldCancel(targets, mixinName))) {
                        kept.add(mixin);
                    }
                }
                config.add(side, kept);
            }
            return new ByteArrayInputStream(config.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The target class names of a mixin, from its @Mixin annotation (value and targets), read with ASM. */
    @SuppressWarnings("unchecked")
    private static List<String> targets(ClassLoader loader, String mixinName) throws IOException {
        List<String> targets = new ArrayList<>();
        try (InputStream in = loader.getResourceAsStream(mixinName.replace('.', '/') + ".class")) {
            if (in == null) return targets;
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            List<AnnotationNode> annotations = new ArrayList<>();
            if (node.invisibleAnnotations != null) annotations.addAll(node.invisibleAnnotations);
            if (node.visibleAnnotations != null) annotations.addAll(node.visibleAnnotations);
            for (AnnotationNode annotation : annotations) {
                if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) continue;
                for (int i = 0; i < annotation.values.size(); i += 2) {
                    Object key = annotation.values.get(i), values = annotation.values.get(i + 1);
                    for (Object value : key.equals("value") || key.equals("targets") ? (List<Object>) values : List.of()) {
                        targets.add(value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.'));
                    }
                }
            }
        }
        return targets;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || className == null || redefined != null || EXCLUDED.stream().anyMatch(className::startsWith)) {
            return null;
        }
        String name = className.replace('/', '.');
        LOADED.add(name);
        try {
            synchronized (this) {
                byte[] transformed = this.transformer.transformClassBytes(name, name, bytes);
                return transformed == bytes ? null : transformed;
            }
        } catch (Throwable t) {
            // The JVM would drop this silently and load the class untransformed: say it loudly.
            System.err.println("[mixin agent] could not apply mixins to " + name);
            t.printStackTrace();
            return null;
        }
    }
}
