// Stand-in for Epic Fight's Factions (not served here): the built-in factions.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions implements Faction {
    NEUTRAL, UNDEAD
}
