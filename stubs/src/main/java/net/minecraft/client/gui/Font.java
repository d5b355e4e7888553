// Stand-in for Minecraft's Font (not served here): a plain handle passed to text drawing.
package net.minecraft.client.gui;

public class Font {
}
