// Stand-in for Minecraft's Blocks (not served here): air, and stone as a plain solid block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    // AIR
    public static final Block f_50016_ = new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_());
    // STONE
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
}
