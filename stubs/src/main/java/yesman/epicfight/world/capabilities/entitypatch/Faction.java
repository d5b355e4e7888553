// Stand-in for Epic Fight's Faction (not served here): the side a patched mob fights for.
package yesman.epicfight.world.capabilities.entitypatch;

public interface Faction {
}
