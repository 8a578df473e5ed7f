/*
 * A block that turns horizontally and starts out facing north. When it is placed, its FACING
 * becomes the reverse of the placer's horizontal direction, so its front points at the player who
 * placed it.
 */
package com.garvador.changed_sirencourse.item.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DarkMetalRed extends HorizontalDirectionalBlock {

    // This is the property that stores the facing direction.
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public DarkMetalRed(BlockBehaviour.Properties properties) {
        super(properties);

        // Set the default block state to face north.
        m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH));

        
    }
    
/**
 * Example: a player looking south places it, and the stored FACING is NORTH.
 */
@Override
public BlockState m_5573_(BlockPlaceContext context) {
    return this.m_49966_().m_61124_(
            FACING,
            context.m_8125_()
                   .m_122424_() // rotate 180 degrees (NORTH <-> SOUTH)
    );
}

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This is the only property the block declares, so the state set in the constructor and on
        // placement holds nothing but FACING.
        builder.m_61104_(FACING);
    }

}
