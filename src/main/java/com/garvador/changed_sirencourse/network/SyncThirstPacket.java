/*
 * Sends the thirst state from the server to the client: a float level and an exhausted flag, five
 * bytes on the wire. The client writes both values into the thirst data held in the local player's
 * capability, and leaves the other curse fields untouched.
 */
package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncThirstPacket {
    private final float thirst;
    private final boolean exhausted;

    public SyncThirstPacket(float thirst, boolean exhausted) {
        this.thirst = thirst;
        this.exhausted = exhausted;
    }

    /**
     * The float is read before the boolean, matching the order in encode.
     */
    public SyncThirstPacket(FriendlyByteBuf buf) {
        this.thirst = buf.readFloat();
        this.exhausted = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(thirst);
        buf.writeBoolean(exhausted);
    }

    public static void handle(SyncThirstPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            // Without a client player the update is discarded.
            if (minecraft.f_91074_ == null) return;

            minecraft.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                // Both values are stored exactly as sent, with no clamping or range check on the
                // client side.
                data.getThirstData().setThirst(packet.thirst);
                data.getThirstData().setExhausted(packet.exhausted);
            });
        });

        context.get().setPacketHandled(true);
    }
}
