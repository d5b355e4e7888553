// Stand-in for Minecraft's MutableComponent (not served here): a component whose style can change.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Holds one text and a style that each withStyle call replaces with a new Style; getString gives
 * that text alone, as there are no siblings to join as in Minecraft.
 */
public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private Style style = Style.f_131099_;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public Style m_7383_() { return style; }

    public String getString() { return text; }

    // withStyle(format)
    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.m_131157_(format);
        return this;
    }

    // withStyle(formats...)
    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting f : formats) m_130940_(f);
        return this;
    }

    @Override
    public String toString() { return (translatable ? "translatable{" : "literal{") + text + ", " + style + "}"; }
}
