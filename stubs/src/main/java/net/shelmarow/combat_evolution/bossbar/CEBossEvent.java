// Stand-in for Combat Evolution's CEBossEvent (not served here): a server boss bar that also carries a
// display type and the boss's stamina. While it has players its data reaches ClientBossData.
package net.shelmarow.combat_evolution.bossbar;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.shelmarow.combat_evolution.ai.StaminaStatus;

public class CEBossEvent extends ServerBossEvent {
    private final BossData data = new BossData();

    public CEBossEvent(Component name) {
        super(name, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    }

    public void setDisplayType(String displayType) {
        data.displayType = displayType;
        sync();
    }

    public void setStaminaStatus(StaminaStatus status) {
        data.staminaStatus = status;
        sync();
    }

    public void setStamina(float stamina) {
        data.stamina = stamina;
        sync();
    }

    public String getDisplayType() {
        return data.displayType;
    }

    @Override
    public void m_6543_(ServerPlayer player) {
        super.m_6543_(player);
        sync();
    }

    @Override
    public void m_6539_(ServerPlayer player) {
        super.m_6539_(player);
        sync();
    }

    // Plays the role of the sync packet: the players' client sees this bar's data only while it has players.
    private void sync() {
        if (m_8324_().isEmpty()) {
            ClientBossData.remove(m_18860_());
        } else {
            BossData copy = new BossData();
            copy.displayType = data.displayType;
            copy.staminaStatus = data.staminaStatus;
            copy.stamina = data.stamina;
            ClientBossData.put(m_18860_(), copy);
        }
    }
}
