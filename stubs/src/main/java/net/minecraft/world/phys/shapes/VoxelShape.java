// Stand-in for Minecraft's VoxelShape (not served here): a block-local box, or nothing.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box; // null when empty

    // Host: a shape of one box in block-local coordinates (0..1), or empty when box is null.
    public VoxelShape(AABB box) {
        this.box = box;
    }

    // isEmpty
    public boolean m_83281_() { return box == null; }

    // max(axis): the highest local coordinate on that axis
    public double m_83297_(Direction.Axis axis) {
        // Throws on empty, unlike Minecraft, which gives negative infinity.
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return switch (axis) { case X -> box.f_82291_; case Y -> box.f_82292_; case Z -> box.f_82293_; };
    }
}
