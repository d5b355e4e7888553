// Stand-in for Forge's Event (not served here): the base of every event, with cancelling.
package net.minecraftforge.eventbus.api;

/**
 * Any event can be cancelled in this stub; Forge throws for an event not marked cancelable.
 */
public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
