// Stand-in for Forge's ChunkEvent (Forge is not available here).
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends plain Event here, not LevelEvent as in Forge, so Load stores its own level.
 */
public class ChunkEvent extends Event {
    public static class Load extends ChunkEvent {
        private final ChunkAccess chunk;
        private final LevelAccessor level;
        private final boolean newChunk;

        public Load(ChunkAccess chunk, LevelAccessor level, boolean newChunk) {
            this.chunk = chunk;
            this.level = level;
            this.newChunk = newChunk;
        }

        public ChunkAccess getChunk() { return chunk; }
        public LevelAccessor getLevel() { return level; }
        public boolean isNewChunk() { return newChunk; }
    }
}
