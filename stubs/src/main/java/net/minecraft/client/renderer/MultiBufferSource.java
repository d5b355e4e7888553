// Stand-in for Minecraft's MultiBufferSource (not served here): render buffers; nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
