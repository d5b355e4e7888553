// Stand-in for Minecraft's ChatFormatting (not served here): the formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    RED('c', false), BOLD('l', true);

    private final char code;
    private final boolean format;

    ChatFormatting(char code, boolean format) {
        this.code = code;
        this.format = format;
    }

    // Host: true for styles (bold), false for colours.
    public boolean isFormat() { return format; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
