/*
 * Handles a request from the client to change a cursed player from mermaid form back to human. On
 * the server it loads the curse state from the player's persistent data and checks the player's
 * form and the return cooldown. On success it reverts the player and clears the return flag in
 * both the saved tag and the capability, then syncs the new state to the client.
 */
package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.integration.ChangedIntegration;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;
import com.garvador.changed_sirencourse.player.SirenCurseManager;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ReturnMermaidPacket {
    /**
     * The message carries no payload: the buffer constructor reads nothing and encode writes
     * nothing.
     */
    public ReturnMermaidPacket() {
    }

    public ReturnMermaidPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public static void handle(ReturnMermaidPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main server thread because it changes player state.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();

            // The sender is set only for messages received on the server, so a null sender ends
            // the handler.
            if (player == null) return;

            CompoundTag data = player.getPersistentData().m_128469_("SirenCurseData");

            // If m_128456_ holds for the stored tag, nothing is loaded and the request is dropped.
            if (data.m_128456_()) return;

            SirenCurseData sirenData = new SirenCurseData();
            sirenData.load(data);

            if (!sirenData.isCursed()) return;

            // A player transfurred into some other form gets the refusal message and keeps that
            // form.
            if (ChangedIntegration.isTransfurred(player) && !ChangedIntegration.isMermaid(player)) {
                player.m_5661_(
                        Component.m_237115_("message.changed_siren_course.cannot_return_other_form"),
                        true
                );
                return;
            }

            // A player who is not transfurred has nothing to revert, so the request is ignored
            // without a message.
            if (!ChangedIntegration.isTransfurred(player)) {
                return;
            }

            if (!sirenData.canReturnHuman()) {
                // Drying divided by DRY_PER_TICK gives ticks, and dividing by 20 gives seconds,
                // rounded up. For example, drying 31 at 0.5 per tick is 62 ticks, which is 3.1
                // seconds and is shown as 4.
                int seconds = (int) Math.ceil(
                        sirenData.getDrying() / SirenCurseManager.DRY_PER_TICK / 20.0F
                );

                player.m_5661_(
                        Component.m_237110_(
                                "message.changed_siren_course.return_cooldown",
                                seconds
                        ),
                        true
                );
                return;
            }

            ChangedIntegration.revert(player);
            sirenData.setReturnHuman(false);
            // The capability is what the per-tick save writes back, so it must drop the flag too.
            player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(cap -> cap.setReturnHuman(false));
            // The updated data is written back to persistent NBT before the sync, so the saved
            // state and the client agree.
            player.getPersistentData().m_128365_("SirenCurseData", sirenData.save());
            SirenCurseManager.sync(player, sirenData);
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
