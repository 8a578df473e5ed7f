// Stand-in for Minecraft's ServerPlayerGameMode (Minecraft is not available here).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private boolean creative;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean m_9295_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(level, player, hand);
        if (r.m_19095_() != stack) player.m_21008_(hand, r.m_19095_());
        return r.m_19089_();
    }

    /**
     * Tries block use even when sneaking with items in hand, unlike Minecraft.
     */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        InteractionResult r = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
        if (r.m_19077_() || stack.m_41619_()) return r;
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /**
     * No break event, tool check or drops, unlike Minecraft; the block just becomes air.
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        state.m_60734_().m_5707_(level, pos, state, player);
        return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
