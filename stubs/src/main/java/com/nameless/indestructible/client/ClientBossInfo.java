// Stand-in for Indestructible's ClientBossInfo (not served here): what the client shows for one boss bar.
package com.nameless.indestructible.client;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ClientBossInfo {
    private final Component displayName;
    private final Component originalName;
    private final ResourceLocation rl;
    private final UUID id;

    public ClientBossInfo(Component displayName, Component originalName, ResourceLocation rl, UUID id) {
        this.displayName = displayName;
        this.originalName = originalName;
        this.rl = rl;
        this.id = id;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public Component getOriginalName() {
        return originalName;
    }

    /** The boss bar texture. */
    public ResourceLocation getRl() {
        return rl;
    }

    /** The boss event's id. */
    public UUID getId() {
        return id;
    }
}
