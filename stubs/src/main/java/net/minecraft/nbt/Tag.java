// Stand-in for Minecraft's Tag (not served here): an NBT value that can be put in a CompoundTag. Here only
// compounds are Tag objects; the numbers and strings inside a CompoundTag are kept as typed Java values.
package net.minecraft.nbt;

public interface Tag {
}
