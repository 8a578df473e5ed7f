// Stand-in for Minecraft's BlockBehaviour (Minecraft is not available here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    private static final VoxelShape BLOCK = Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return BLOCK; }
    /**
     * Always uses the outline shape here; Minecraft gives an empty collision shape to blocks
     * without collision.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {}

    public static class Properties {
        boolean occludes = true;

        public static Properties m_284310_() { return new Properties(); }
        /**
         * Ignores both values, unlike Minecraft, which stores destroy time and explosion
         * resistance.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }

        public Properties m_60955_() {
            occludes = false;
            return this;
        }
    }
}
