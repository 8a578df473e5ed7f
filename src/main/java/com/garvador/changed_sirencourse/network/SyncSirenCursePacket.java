/*
 * Sends the full siren curse state from the server to the client: six booleans and two floats in a
 * fixed order. On receipt, every field is copied into the local player's capability, so the
 * client's copy mirrors the server's snapshot. Gender is carried only as the female flag, so the
 * client sets MALE whenever that flag is false.
 */
package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.player.MermaidGender;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncSirenCursePacket {
    private final boolean cursed;
    private final boolean active;
    private final boolean genderSelected;
    private final boolean female;
    private final boolean currentlyWet;
    private final float drying;
    private final float exhaustion;
    /**
     * The client applies this flag through setReturnHuman.
     */
    private final boolean returnReady;

    public SyncSirenCursePacket(
            boolean cursed,
            boolean active,
            boolean genderSelected,
            boolean female,
            boolean currentlyWet,
            float drying,
            float exhaustion,
            boolean returnReady
    ) {
        this.cursed = cursed;
        this.active = active;
        this.genderSelected = genderSelected;
        this.female = female;
        this.currentlyWet = currentlyWet;
        this.drying = drying;
        this.exhaustion = exhaustion;
        this.returnReady = returnReady;
    }

    /**
     * The reads must match encode exactly: cursed, active, genderSelected, female, currentlyWet,
     * drying, exhaustion, returnReady. Six booleans at one byte each and two floats at four bytes
     * each make 14 bytes.
     */
    public SyncSirenCursePacket(FriendlyByteBuf buf) {
        this.cursed = buf.readBoolean();
        this.active = buf.readBoolean();
        this.genderSelected = buf.readBoolean();
        this.female = buf.readBoolean();
        this.currentlyWet = buf.readBoolean();
        this.drying = buf.readFloat();
        this.exhaustion = buf.readFloat();
        this.returnReady = buf.readBoolean();
    }

    /**
     * Any field added here must be added at the same position in the buffer constructor.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(cursed);
        buf.writeBoolean(active);
        buf.writeBoolean(genderSelected);
        buf.writeBoolean(female);
        buf.writeBoolean(currentlyWet);
        buf.writeFloat(drying);
        buf.writeFloat(exhaustion);
        buf.writeBoolean(returnReady);
    }

    public static void handle(SyncSirenCursePacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();

            // When there is no client player yet, the sync is discarded rather than buffered.
            if (minecraft.f_91074_ == null) return;

            minecraft.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                data.setCursed(packet.cursed);
                data.setActive(packet.active);
                data.setGenderSelected(packet.genderSelected);

                // Only FEMALE or MALE can reach the client through this packet.
                if (packet.female) {
                    data.setGender(MermaidGender.FEMALE);
                } else {
                    data.setGender(MermaidGender.MALE);
                }

                data.setCurrentlyWet(packet.currentlyWet);
                data.setDrying(packet.drying);
                data.setExhaustion(packet.exhaustion);
                data.setReturnHuman(packet.returnReady);
            });
        });

        // The packet is marked handled right after the work is queued, before the fields are
        // applied.
        context.get().setPacketHandled(true);
    }
}
