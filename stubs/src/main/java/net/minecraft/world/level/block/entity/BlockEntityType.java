// Stand-in for Minecraft's BlockEntityType (Minecraft is not available here).
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps the builder only; unlike Minecraft, it offers no create method or valid-block check.
 */
public class BlockEntityType<T extends BlockEntity> {
    private final Builder<T> builder;

    private BlockEntityType(Builder<T> builder) { this.builder = builder; }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            this.factory = factory;
            this.blocks = Set.of(blocks);
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, blocks); }
        public BlockEntityType<T> m_58966_(Object dataFixerType) { return new BlockEntityType<>(this); }
    }
}
