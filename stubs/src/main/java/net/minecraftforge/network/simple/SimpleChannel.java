// Stand-in for Forge's SimpleChannel (Forge is not available here).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    // The host's server player: the sender of what the client sends to the server.
    public static Supplier<ServerPlayer> serverPlayer = () -> null;
    private final ResourceLocation name;
    private final Map<Object, Message<?>> messages = new HashMap<>();
    public final Map<Integer, Class<?>> types = new TreeMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> m = new Message<>(index, encoder, decoder, handler);
        messages.put(index, m);
        messages.put(type, m);
        types.put(index, type);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        var client = Minecraft.m_91087_().f_91074_;
        // Delivers in-process only when the target is the local player; other targets are silently
        // dropped, where Forge sends over the network.
        if (client != null && client.m_20148_().equals(target.player.m_20148_())) deliver(msg, null);
    }

    public <M> void sendToServer(M msg) {
        ServerPlayer sender = serverPlayer.get();
        if (sender == null) throw new IllegalStateException("Not connected to a server");
        deliver(msg, sender);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, ServerPlayer sender) {
        Message<M> out = (Message<M>) messages.get(msg.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(out.index);
        out.encoder.accept(msg, buf);
        FriendlyByteBuf in = new FriendlyByteBuf(Unpooled.copiedBuffer(buf.unwrap()));
        Message<Object> m = (Message<Object>) messages.get(in.m_130242_());
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        // The handler runs at once on the caller's thread, where Forge runs it on a network
        // thread.
        m.handler.accept(m.decoder.apply(in), () -> ctx);
    }
}
