package com.garvador.changed_sirencourse.item.block;

import com.garvador.changed_sirencourse.item.entity.ModBlockEntities;
import com.garvador.changed_sirencourse.item.entity.SirensCrucibleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The Siren's Crucible: holds a SirensCrucibleBlockEntity, cooks on the server and opens its menu
 * on use.
 */
public class SirensCrucibleBlock extends Block implements EntityBlock {

    public SirensCrucibleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SirensCrucibleBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Cooking runs on the server only; the client copy is fed through the menu's data slots.
        if (level.f_46443_ || type != ModBlockEntities.SIRENS_CRUCIBLE.get()) return null;
        return (tickLevel, pos, tickState, be) ->
                SirensCrucibleBlockEntity.serverTick(tickLevel, pos, tickState, (SirensCrucibleBlockEntity) be);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof SirensCrucibleBlockEntity crucible) {
            // The position is the extra data SirensCrucibleMenu reads to find the crucible.
            NetworkHooks.openScreen(serverPlayer, crucible, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only a change to another block drops the contents, not a state change of the crucible.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof SirensCrucibleBlockEntity crucible) {
            crucible.dropContents(level, pos);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
