// Stand-in for Minecraft's Style (not served here): a text's colour and formats.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.EnumSet;
import java.util.Set;

public class Style {
    // EMPTY
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class));

    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) {
        this.formats = formats;
    }

    // applyFormat: a new colour replaces the old one; styles accumulate
    public Style m_131157_(ChatFormatting format) {
        EnumSet<ChatFormatting> next = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        if (!format.isFormat()) next.removeIf(f -> !f.isFormat());
        next.add(format);
        return new Style(next);
    }

    // Host: every colour and format applied.
    public Set<ChatFormatting> formats() { return Set.copyOf(formats); }

    @Override
    public String toString() { return formats.toString(); }
}
