// Stand-in for Iron's Spells' FireBossMusicHandler: the fire boss's music event (whether it plays
// from the start of the track).
package io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss;

public class FireBossMusicHandler {
    public final boolean fromStart;

    public FireBossMusicHandler(boolean fromStart) {
        this.fromStart = fromStart;
    }
}
