// Stand-in for Minecraft's ModelManager (not served here): the baked-model store handed to armour layers.
package net.minecraft.client.resources.model;

public class ModelManager {
}
