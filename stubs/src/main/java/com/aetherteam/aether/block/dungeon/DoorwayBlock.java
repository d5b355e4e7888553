// Stand-in for the Aether's DoorwayBlock: a dungeon doorway block with its INVISIBLE state.
package com.aetherteam.aether.block.dungeon;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorwayBlock extends Block {
    public static final BooleanProperty INVISIBLE = BooleanProperty.m_61465_("invisible");

    public DoorwayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(INVISIBLE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(INVISIBLE);
    }
}
