// Stand-in for Iron's Spells' EntityEventPacket: an event byte for one client-event entity.
package io.redspace.ironsspellbooks.network;

import io.redspace.ironsspellbooks.api.network.IClientEventEntity;
import net.minecraft.world.entity.Entity;

public class EntityEventPacket {
    public final Entity entity;
    public final byte eventId;

    public <T extends Entity & IClientEventEntity> EntityEventPacket(T entity, byte eventId) {
        this.entity = entity;
        this.eventId = eventId;
    }

    /** Client side: hands the byte to the entity (one JVM here, so the entity itself). */
    public void handle() {
        ((IClientEventEntity) this.entity).handleClientEvent(this.eventId);
    }
}
