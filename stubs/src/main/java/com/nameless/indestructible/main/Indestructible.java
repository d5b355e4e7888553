// Stand-in for Indestructible's mod class (not served here): the "indestructible" mod of the stand-in world. As the
// pack's datapack does in the game, it gives its boss patch to the entity types listed (one id a line, # comments)
// in data/indestructible/boss_mobpatches.txt, through Epic Fight's EntityPatchRegistryEvent.
package com.nameless.indestructible.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.nameless.indestructible.world.capability.AdvancedCustomHumanoidMobPatch;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

@Mod("indestructible")
public class Indestructible {
    public Indestructible(FMLJavaModLoadingContext context) {
        context.getModEventBus().addListener(EventPriority.NORMAL, false, EntityPatchRegistryEvent.class, Indestructible::registerPatches);
    }

    private static void registerPatches(EntityPatchRegistryEvent event) {
        InputStream in = Indestructible.class.getClassLoader().getResourceAsStream("data/indestructible/boss_mobpatches.txt");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.strip();
                EntityType<?> type = line.isEmpty() || line.startsWith("#") ? null : ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(line));
                if (type != null) {
                    event.getTypeEntry().put(type, entity -> AdvancedCustomHumanoidMobPatch::new);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
