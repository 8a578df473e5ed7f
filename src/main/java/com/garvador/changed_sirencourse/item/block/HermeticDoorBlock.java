/*
 * A door two blocks tall, made of a LOWER and an UPPER door block that share the same facing and
 * open state. Placement checks the column and returns the lower state, then m_6402_ sets the upper
 * half directly above it. From then on, each half checks its vertical partner in m_7417_ and
 * becomes air if that partner is no longer a door. Using either half toggles OPEN on both halves
 * on the server, and breaking one half removes the other without drops.
 */
package com.garvador.changed_sirencourse.item.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HermeticDoorBlock extends Block {

    // Facing direction
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    // Open / closed
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    // Waterlogged
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    // Double door half (lower / upper)
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    // Collision shapes (full height, thin panel)
    private static final VoxelShape OPEN_SOUTH = Shapes.m_83048_(0.875D, 0.0D, -0.5625D, 1.0D, 1.0D, 0.4375D);
    /**
     * The open panels are 0.125 thick and shifted by 0.5625 past the block's edge. OPEN_WEST, for
     * example, spans x from 0.5625 to 1.5625, so part of the panel reaches into the next block
     * space.
     */
    private static final VoxelShape OPEN_WEST = Shapes.m_83048_(0.5625D, 0.0D, 0.875D, 1.5625D, 1.0D, 1.0D);
    private static final VoxelShape OPEN_NORTH = Shapes.m_83048_(0.0D, 0.0D, 0.5625D, 0.125D, 1.0D, 1.5625D);
    private static final VoxelShape OPEN_EAST = Shapes.m_83048_(-0.5625D, 0.0D, 0.0D, 0.4375D, 1.0D, 0.125D);

    /**
     * The closed panels are 0.125 thick and centred on the block, running from 0.4375 to 0.5625
     * across the facing axis.
     */
    private static final VoxelShape CLOSED_NORTH_SOUTH = Shapes.m_83048_(0.0D, 0.0D, 0.4375D, 1.0D, 1.0D, 0.5625D);
    private static final VoxelShape CLOSED_EAST_WEST = Shapes.m_83048_(0.4375D, 0.0D, 0.0D, 0.5625D, 1.0D, 1.0D);

    /**
     * Every state starts as a closed, dry lower half facing north. Placement replaces these
     * values.
     */
    public HermeticDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    // ---------- Rotation helpers ----------

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation for the current facing and applied through the
        // block state, which then runs m_6843_ above.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    // ---------- Placement ----------

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();

        // can't place at build height
        if (pos.m_123342_() >= context.m_43725_().m_151558_() - 1) {
            // Returning null refuses the placement. The upper half needs the block above, so with
            // a top limit of 320 a click at y 319 is rejected.
            return null;
        }

        // need space above
        if (!context.m_43725_().m_8055_(pos.m_7494_()).m_60629_(context)) {
            // The space above has to be replaceable in this context too. Otherwise m_6402_ would
            // overwrite whatever is there.
            return null;
        }

        // The lower half is waterlogged only if the fluid already at its position is water.
        boolean waterlogged = context.m_43725_().m_6425_(pos).m_192917_(Fluids.f_76193_);

        // face opposite the placing player
        Direction facing = context.m_8125_().m_122424_();

        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, waterlogged)
                .m_61124_(HALF, DoubleBlockHalf.LOWER);
    }

    /**
     * This runs after the lower half is placed, so the upper half is added on the next line, with
     * its waterlogging based on the fluid above.
     */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // place upper half
        BlockState upperState = this.m_49966_()
                .m_61124_(FACING, state.m_61143_(FACING))
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, level.m_6425_(pos.m_7494_()).m_192917_(Fluids.f_76193_))
                .m_61124_(HALF, DoubleBlockHalf.UPPER);

        // Flag 3 updates neighbours and sends the change to clients. The lower half sees a door
        // above it, so m_7417_ leaves it in place.
        level.m_7731_(pos.m_7494_(), upperState, 3);
    }

    // ---------- State & interaction ----------

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN, WATERLOGGED, HALF);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged half reports still source water, so it acts like a water source block.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {

        if (state.m_61143_(WATERLOGGED)) {
            // This schedules a water tick so water around a waterlogged half keeps flowing after
            // nearby changes.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // Only the vertical link to the partner half matters. Changes from the sides leave the
        // state as it is.
        if (direction.m_122434_() == Direction.Axis.Y) {
            DoubleBlockHalf half = state.m_61143_(HALF);

            if (half == DoubleBlockHalf.LOWER && direction == Direction.UP) {
                // The test checks only that the block is a HermeticDoorBlock, not its HALF or
                // FACING. If the upper partner is removed, the lower half becomes air.
                if (neighborState.m_60734_() instanceof HermeticDoorBlock) return state;
                return Blocks.f_50016_.m_49966_();
            }

            // The same rule applies from the upper side, so breaking either half by any means
            // brings down the other.
            if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN) {
                if (neighborState.m_60734_() instanceof HermeticDoorBlock) return state;
                return Blocks.f_50016_.m_49966_();
            }
        }

        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A closed door uses a thin slab along its facing axis, and EAST and WEST share one shape.
        if (!state.m_61143_(OPEN)) {
            switch (state.m_61143_(FACING)) {
                case EAST:
                case WEST:
                    return CLOSED_EAST_WEST;
                case NORTH:
                case SOUTH:
                default:
                    return CLOSED_NORTH_SOUTH;
            }
        }

        // The open shape is chosen for each facing, and SOUTH is the fallback.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                return OPEN_NORTH;
            case WEST:
                return OPEN_WEST;
            case EAST:
                return OPEN_EAST;
            case SOUTH:
            default:
                return OPEN_SOUTH;
        }
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision matches the outline, so the shifted open panel also blocks movement.
        return this.m_5940_(state, level, pos, context);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {

        // Clients report success without changing anything, and the server makes the actual
        // toggle.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // The lower position is found from whichever half was clicked, so both halves are handled
        // the same way.
        BlockPos lower = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
        BlockPos upper = lower.m_7494_();

        BlockState lowerState = level.m_8055_(lower);
        BlockState upperState = level.m_8055_(upper);

        // If either half is missing or is another block, nothing is toggled.
        if (!(lowerState.m_60734_() instanceof HermeticDoorBlock)) return InteractionResult.PASS;
        if (!(upperState.m_60734_() instanceof HermeticDoorBlock)) return InteractionResult.PASS;

        // The new value comes only from the lower half, and both halves get it, which brings them
        // back in sync even if they differed.
        boolean newOpen = !lowerState.m_61143_(OPEN);

        lowerState = lowerState.m_61124_(OPEN, newOpen);
        upperState = upperState.m_61124_(OPEN, newOpen);

        level.m_7731_(lower, lowerState, 3);
        level.m_7731_(upper, upperState, 3);

        // The sound plays at the clicked position for all nearby players, with one sound for
        // opening and another for closing.
        level.m_5594_(null, pos,
                newOpen ? SoundEvents.f_12056_ : SoundEvents.f_12055_,
                SoundSource.BLOCKS, 1.0F, 1.0F);

        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // The partner is the block above a lower half or below an upper half.
        BlockPos other = half == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();

        // The partner is removed without drops, so only the half the player breaks can drop an
        // item.
        if (level.m_8055_(other).m_60734_() instanceof HermeticDoorBlock) {
            level.m_46953_(other, false, player);
        }

        // The superclass call runs after the partner is removed, so its normal break handling
        // applies only to the clicked half.
        super.m_5707_(level, pos, state, player);
    }
}
