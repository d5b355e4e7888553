package com.garlania.tcr_bosses.mixin_squared;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.service.MixinService;

/** The mod's MixinCanceller (listed in META-INF/services) refuses Lost Aether's music manager mixin. */
class MixinCancellerTest {

    @Test
    void lostAetherMusicManagerMixinRefused() throws IOException {
        // The config as Lost Aether ships it names the mixin; as Mixin is served it, the mixin is gone.
        assertTrue(read(ClassLoader.getSystemResourceAsStream("lost_aether.mixins.json")).contains("MusicManagerMixins"));
        // Mixin's service serves the config with the cancelled mixin taken out, while the system
        // class loader gives the file as shipped.
        assertFalse(read(MixinService.getService().getResourceAsStream("lost_aether.mixins.json")).contains("MusicManagerMixins"));
        // The mod's own mixins are kept.
        assertTrue(read(MixinService.getService().getResourceAsStream("tcr_bosses.mixins.json")).contains("BTAbstractGolemMixin"));
    }

    @Test
    void cancellerRule() {
        TCRMixinCanceller canceller = new TCRMixinCanceller();
        List<String> targets = List.of("net.minecraft.client.sounds.MusicManager");
        assertTrue(canceller.shouldCancel(targets, "com.legacy.lost_aether.mixin.MusicManagerMixins"));
        // A name with TCRBossModEventsMixin is cancelled whatever its package, even with no
        // targets.
        assertTrue(canceller.shouldCancel(List.of(), "some.mod.mixin.TCRBossModEventsMixin"));
        // The mod's own mixin is kept even when it targets the same class as a cancelled one.
        assertFalse(canceller.shouldCancel(targets, "com.garlania.tcr_bosses.mixins.BTAbstractGolemMixin"));
    }

    private static String read(InputStream in) throws IOException {
        // The stream is closed after reading. A missing resource arrives as null and throws on the
        // read.
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
