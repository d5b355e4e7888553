// Stand-in for Minecraft's Block (not served here): a block kind, the properties it declares and its
// default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
    // stateDefinition
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.build(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    // createBlockStateDefinition: subclasses declare their properties here
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    // registerDefaultState
    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    // defaultBlockState
    public final BlockState m_49966_() { return defaultState; }

    /**
     * Gives the simple class name, unlike Minecraft, which gives Block{registry name}.
     */
    @Override
    public String toString() { return getClass().getSimpleName(); }
}
