// Stand-in for Minecraft's ServerLevel (Minecraft is not available here).
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final long seed;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(false, dimension, null);
        this.server = server;
        this.seed = seed;
    }

    public MinecraftServer m_7654_() { return server; }
    public long m_7328_() { return seed; }
    /**
     * Builds a fresh chunk object on every call, unlike Minecraft's cached chunks.
     */
    public ChunkAccess chunk(ChunkPos pos) { return new ChunkAccess(this, pos); }
}
