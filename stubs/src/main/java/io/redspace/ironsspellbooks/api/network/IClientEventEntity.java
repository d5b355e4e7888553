// Stand-in for Iron's Spells' IClientEventEntity: an entity that reacts to event bytes sent to clients.
package io.redspace.ironsspellbooks.api.network;

public interface IClientEventEntity {
    void handleClientEvent(byte eventId);
}
