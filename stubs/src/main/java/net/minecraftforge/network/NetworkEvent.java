// Stand-in for Forge's NetworkEvent (Forge is not available here).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        // Runs at once: the host is single-threaded, so this is already the main thread.
        public void enqueueWork(Runnable work) { work.run(); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) {}
    }
}
