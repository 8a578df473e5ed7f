/*
 * Sends a snapshot of three curse fields from the server to the client: the cursed flag, drying
 * progress and wetness. They are written and read in that fixed order. On the client they are
 * copied into the local player's capability, and the other capability fields are left as they
 * were.
 */
package com.garvador.changed_sirencourse.network;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncSirenCurseDataPacket {
    private final boolean cursed;
    private final float dryingProgress;
    private final boolean currentlyWet;

    public SyncSirenCurseDataPacket(boolean cursed, float dryingProgress, boolean currentlyWet) {
        this.cursed = cursed;
        this.dryingProgress = dryingProgress;
        this.currentlyWet = currentlyWet;
    }

    /**
     * The reads must follow toBytes field by field. The wire order is boolean, float, boolean, six
     * bytes in all, and any shift would misread the float.
     */
    public SyncSirenCurseDataPacket(FriendlyByteBuf buf) {
        this.cursed = buf.readBoolean();
        this.dryingProgress = buf.readFloat();
        this.currentlyWet = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.cursed);
        buf.writeFloat(this.dryingProgress);
        buf.writeBoolean(this.currentlyWet);
    }

    /**
     * This handler is an instance method that returns true. The copy runs later, inside the queued
     * task.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The null check on f_91074_ drops the update when there is no client player to
            // receive it.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                    data.setCursed(this.cursed);
                    data.setDrying(this.dryingProgress);
                    data.setCurrentlyWet(this.currentlyWet);
                });
            }
        });
        return true;
    }
}
