// Stand-in for Minecraft's Component (not served here): chat text, literal or translatable, with a style.
package net.minecraft.network.chat;

public interface Component {
    // literal(text)
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    // translatable(key): read back as its key (no language is loaded here)
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    // empty()
    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }

    // getStyle
    Style m_7383_();

    // The plain text: literal text or the translation key.
    String getString();
}
