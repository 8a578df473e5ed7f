// Stand-in for Minecraft's ChunkAccess (Minecraft is not available here).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reads and writes go straight to the level at the masked chunk position, not to chunk-owned
 * storage.
 */
public class ChunkAccess {
    private final Level level;
    private final ChunkPos pos;

    public ChunkAccess(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    private BlockPos world(BlockPos local) {
        return new BlockPos(pos.m_45604_() + (local.m_123341_() & 15), local.m_123342_(), pos.m_45605_() + (local.m_123343_() & 15));
    }

    public ChunkPos m_7697_() { return pos; }
    public int m_141937_() { return level.m_141937_(); }
    public BlockState m_8055_(BlockPos local) { return level.m_8055_(world(local)); }

    public BlockState m_6978_(BlockPos local, BlockState state, boolean moving) {
        BlockState old = m_8055_(local);
        return level.m_7731_(world(local), state, 2) ? old : null;
    }
}
