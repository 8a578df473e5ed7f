/*
 * Defines a hatch block whose state holds a facing, an open flag and a waterlogged flag. Placement
 * fills all three, a right-click flips only the open flag where the level's f_46443_ flag is clear
 * and plays a sound, and the shape methods pick a box from open and facing. Closed, it is a thin
 * floor plate whatever its facing; open, it is an upright panel on the side the facing names, and
 * collision reuses that same box. A waterlogged state reports a fluid and keeps that fluid ticking
 * on neighbour updates.
 */
package com.garvador.changed_sirencourse.item.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SteelHatchBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Box coordinates are in block units, so the plate is 0.125 (two sixteenths) tall and lies
     * along the bottom of the cell.
     */
    private static final VoxelShape CLOSED =
            Shapes.m_83048_(0.0D, 0.0D, 0.0D, 1.0625D, 0.125D, 1.0D);

    // Open shapes stand upright along the side given by the facing.
    private static final VoxelShape OPEN_NORTH =
            Shapes.m_83048_(0.0D, -0.0625D, -0.0625D, 1.0625D, 0.9375D, 0.0625D);
    private static final VoxelShape OPEN_SOUTH =
            Shapes.m_83048_(0.0D, -0.0625D, 0.9375D, 1.0625D, 0.9375D, 1.0625D);
    private static final VoxelShape OPEN_EAST  =
            Shapes.m_83048_(0.9375D, -0.0625D, 0.0D, 1.0625D, 0.9375D, 1.0D);
    private static final VoxelShape OPEN_WEST  =
            Shapes.m_83048_(-0.0625D, -0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D);

    public SteelHatchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces north, is closed and is not waterlogged; the placement method
        // replaces facing and waterlogged when the block is actually placed.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, false));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces opposite to the placing player's horizontal look direction.
        Direction facing = context.m_8125_().m_122424_();
        // Waterlogged is true when the fluid already at the target position is Fluids.f_76193_, so
        // placing the hatch into that fluid keeps it.
        boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_192917_(Fluids.f_76193_);
        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, waterlogged);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set with m_61124_ in this class must be declared here, otherwise setting
        // it on a state fails.
        builder.m_61104_(FACING, OPEN, WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged hatch reports an f_76193_ fluid state; any other hatch reports the
        // f_76191_ state.
        if (state.m_61143_(WATERLOGGED)) {
            return Fluids.f_76193_.m_76068_(false);
        }
        return Fluids.f_76191_.m_76145_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // On each neighbour update, a waterlogged hatch schedules a tick of that fluid at its
            // own position after the fluid's m_6718_ delay; the state itself comes back unchanged.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (!state.m_61143_(OPEN)) {
            // Every branch returns CLOSED, so a closed hatch has the same plate whichever way it
            // faces.
            return switch (state.m_61143_(FACING)) {
                default -> CLOSED;
                case SOUTH -> CLOSED;
                case EAST -> CLOSED;
                case WEST -> CLOSED;
            };
        }

        return switch (state.m_61143_(FACING)) {
            // Any facing not listed, NORTH included, takes the north panel.
            default -> OPEN_NORTH;
            case SOUTH -> OPEN_SOUTH;
            case EAST -> OPEN_EAST;
            case WEST -> OPEN_WEST;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returning the outline shape here means both shape queries always give the same box.
        return m_5940_(state, level, pos, context);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        // With the level's f_46443_ flag set, the click only reports SUCCESS and changes nothing.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        boolean newOpen = !state.m_61143_(OPEN);
        // Only OPEN changes, while facing and waterlogged carry over; the sound that follows is
        // chosen by the new value, one event for opening and another for closing.
        level.m_7731_(pos, state.m_61124_(OPEN, newOpen), 3);
        level.m_5594_(null, pos, newOpen ? SoundEvents.f_12012_ : SoundEvents.f_12011_,
                SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.CONSUME;
    }
}
