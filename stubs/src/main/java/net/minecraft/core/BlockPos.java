// Stand-in for Minecraft's BlockPos (not served here): a block position and the math the mod calls.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    // ZERO
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    // containing(x, y, z): the block holding that point
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    // offset(dx, dy, dz)
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    // above
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    // below
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }

    // getCenter
    public Vec3 m_252807_() {
        return new Vec3(m_123341_() + 0.5, m_123342_() + 0.5, m_123343_() + 0.5);
    }

    // betweenClosed(x0, y0, z0, x1, y1, z1)
    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) {
        // Minecraft runs x, y, then z, reusing one mutable position; here y is outermost.
        List<BlockPos> list = new ArrayList<>();
        for (int y = y0; y <= y1; y++)
            for (int z = z0; z <= z1; z++)
                for (int x = x0; x <= x1; x++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }
}
