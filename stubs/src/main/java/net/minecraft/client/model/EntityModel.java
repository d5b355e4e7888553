// Stand-in for Minecraft's EntityModel (not served here): base of entity models; draws nothing.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
