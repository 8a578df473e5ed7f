// Stand-in for Minecraft's ClientLevel (Minecraft is not available here).
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(true, server.m_46472_(), server); }
}
