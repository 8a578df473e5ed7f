/*
 * Handles the client's choice of mermaid gender, sent as a single boolean. The server records the
 * choice only once and clears the waiting flag; after that, genderSelected stays true and any
 * further packets are ignored.
 */
package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.player.MermaidGender;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SelectGenderPacket {
    /**
     * True selects FEMALE; false selects MALE.
     */
    private final boolean female;

    public SelectGenderPacket(boolean female) {
        this.female = female;
    }

    public SelectGenderPacket(FriendlyByteBuf buf) {
        this.female = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(female);
    }

    public static void handle(SelectGenderPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player == null) return;

            // If the player has no curse capability, nothing changes, but the packet is still
            // marked handled.
            player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                // This guard makes the choice final: once a gender is recorded, a later packet
                // cannot change it.
                if (data.isGenderSelected()) return;

                data.setGenderSelected(true);
                if (packet.female) {
                    data.setGender(MermaidGender.FEMALE);
                } else {
                    data.setGender(MermaidGender.MALE);
                }
                // The waiting flag is cleared only when a choice is actually recorded.
                data.setWaitingForGenderSelection(false);
            });
        });
        context.get().setPacketHandled(true);
    }
}
