// Stand-in for Minecraft's ServerPlayer (Minecraft is not available here).
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    /**
     * The server argument is ignored, unlike Minecraft.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID id) {
        super(level, id);
    }

    @Override
    public boolean m_7500_() { return f_8941_.m_9295_(); }
}
