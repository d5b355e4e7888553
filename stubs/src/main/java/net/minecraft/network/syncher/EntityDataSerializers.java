// Stand-in for Minecraft's EntityDataSerializers (not served here): the synced value kinds in use.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;

public class EntityDataSerializers {
    // BYTE
    public static final EntityDataSerializer<Byte> f_135027_ = v -> v;
    // FLOAT
    public static final EntityDataSerializer<Float> f_135029_ = v -> v;
    // BOOLEAN
    public static final EntityDataSerializer<Boolean> f_135035_ = v -> v;
    // BLOCK_POS
    public static final EntityDataSerializer<BlockPos> f_135038_ = v -> v;
}
