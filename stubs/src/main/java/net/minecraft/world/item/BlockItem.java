// Stand-in for Minecraft's BlockItem (Minecraft is not available here).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext ctx = new BlockPlaceContext(context);
        Level level = ctx.m_43725_();
        if (!ctx.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(ctx);
        // Places the block without the collision and survival checks, sound or game event that
        // Minecraft's BlockItem uses.
        if (state == null || !level.m_7731_(ctx.m_8083_(), state, 11)) return InteractionResult.FAIL;
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        block.m_6402_(level, ctx.m_8083_(), state, player, stack);
        if (player == null || !player.m_7500_()) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
