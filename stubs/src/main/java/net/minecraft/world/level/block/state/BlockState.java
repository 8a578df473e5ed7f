// Stand-in for Minecraft's BlockState (Minecraft is not available here).
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    public boolean m_60815_() { return ((BlockBehaviour) owner).properties.occludes; }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
    /**
     * Only air, water and lava count as replaceable here; Minecraft asks the block, so grass and
     * similar plants count too.
     */
    public boolean m_60629_(BlockPlaceContext context) { return m_60795_() || owner == Blocks.WATER || owner == Blocks.LAVA; }

    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }
}
