// Stand-in for Minecraft's BlockState (not served here): a block with a value for each property it declares.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.LinkedHashMap;
import java.util.Map;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    // getBlock
    public Block m_60734_() { return block; }

    // isAir
    public boolean m_60795_() { return block instanceof AirBlock; }

    // getValue: throws for a property the block does not declare
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.m_61709_().cast(values.get(property));
    }

    // setValue: the state with that value (others kept); throws for a property the block does not declare
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        // A new state on every call, with any value accepted, unlike Minecraft, which returns a
        // shared state and throws for a value the property does not allow.
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return new BlockState(block, next);
    }

    // getCollisionShape(level, pos): the full block, or empty for blocks without collision
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.hasCollision() ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    // isFaceSturdy(level, pos, direction): a full collision block is sturdy on every face
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
        return m_60812_(level, pos) == Shapes.m_83144_();
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return "Block{" + block + "}" + values; }
}
