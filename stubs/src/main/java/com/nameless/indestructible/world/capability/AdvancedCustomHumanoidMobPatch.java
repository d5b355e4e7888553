// Stand-in for Indestructible's AdvancedCustomHumanoidMobPatch (not served here): a humanoid boss patch that owns
// a custom boss bar. On the client the bar's info (the boss's name, Indestructible's default texture, the bar's
// id) is set up when the boss joins the level, as the server's setup packet does, and the boss-bar GUI keeps it.
package com.nameless.indestructible.world.capability;

import java.util.UUID;

import com.nameless.indestructible.client.ClientBossInfo;
import com.nameless.indestructible.client.gui.BossBarGUi;
import com.nameless.indestructible.world.capability.Utils.IBossEventCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class AdvancedCustomHumanoidMobPatch<T extends PathfinderMob> extends HumanoidMobPatch<T> implements IBossEventCapability {
    public static final ResourceLocation DEFAULT_BOSS_BAR = ResourceLocation.fromNamespaceAndPath("indestructible", "textures/gui/boss_bar/boss_bar.png");
    private final UUID bossEventId = UUID.randomUUID();
    private ClientBossInfo clientBossInfo;

    public AdvancedCustomHumanoidMobPatch() {
        super(Factions.NEUTRAL);
    }

    @Override
    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
        super.onJoinWorld(entity, event);
        if (this.isLogicalClient() && this.clientBossInfo == null) {
            this.setupClientBossInfo(new ClientBossInfo(entity.m_5446_(), entity.m_5446_(), DEFAULT_BOSS_BAR, this.bossEventId));
            BossBarGUi.BossBarEntities.put(this.bossEventId, this.clientBossInfo);
        }
    }

    @Override
    public ClientBossInfo getClientBossInfo() {
        return this.clientBossInfo;
    }

    @Override
    public void setupClientBossInfo(ClientBossInfo info) {
        this.clientBossInfo = info;
    }
}
