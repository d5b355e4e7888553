/*
 * Loads a dedicated server with tcrcore present and checks that GeckoLib's example content stays
 * out of the registries.
 */
package com.garlania.tcr_bosses;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import software.bernie.example.GeckoLibMod;

/** GeckoLib's example content is not registered (GeckoLibModMixin). */
class GeckoLibExamplesTest {

    @Test
    void geckoLibExamplesNotRegistered() {
        // True puts tcrcore in the loaded-mod set passed to the loader.
        TestHost.load(Dist.DEDICATED_SERVER, true);
        assertFalse(GeckoLibMod.shouldRegisterExamples());
        // geckolib:bat serves as the probe; a null lookup means no example type was registered.
        assertNull(ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("geckolib", "bat")));
    }
}
