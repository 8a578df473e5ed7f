// Stand-in for Minecraft's PointedDripstoneBlock (Minecraft is not available here).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class PointedDripstoneBlock extends Block {
    public static final DirectionProperty f_154009_ = new DirectionProperty("vertical_direction", Direction.UP, Direction.DOWN);

    public PointedDripstoneBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Only the tip direction property exists here; Minecraft adds thickness and waterlogged.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_154009_); }
}
