// Stand-in for Minecraft's ItemInHandRenderer (not served here): the held-item drawer handed to layers.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
