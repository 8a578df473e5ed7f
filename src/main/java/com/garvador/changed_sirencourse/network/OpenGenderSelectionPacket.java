package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Has no payload. Tells the client to open the gender selection screen.
 */
public class OpenGenderSelectionPacket {
    public OpenGenderSelectionPacket() {
    }

    public OpenGenderSelectionPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public static void handle(OpenGenderSelectionPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The screen class exists only on the client, so it is reached through DistExecutor.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> ClientPacketHandler::handleOpenGenderSelection));
        ctx.get().setPacketHandled(true);
    }
}
