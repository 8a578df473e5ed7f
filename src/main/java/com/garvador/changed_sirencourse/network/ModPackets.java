/*
 * Builds the mod's single network channel and registers five message types on it, each with its
 * encoder, decoding constructor and handler. Discriminator ids come from a shared counter in
 * registration order. Client and server must each run register() once, with the same order of
 * calls, or the ids on the two sides will not line up.
 */
package com.garvador.changed_sirencourse.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPackets {
    /**
     * Both predicates use this string's equals, so a peer must report exactly the same version or
     * the connection is refused.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("changed_siren_course", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Starts at 0, so the five messages below get ids 0 through 4 in the order they are
     * registered.
     */
    private static int packetId = 0;

    public static void register() {
        // Each registration passes the encoder, the FriendlyByteBuf constructor as decoder, and
        // the static handler.
        INSTANCE.registerMessage(id(),
                ReturnMermaidPacket.class,
                ReturnMermaidPacket::encode,
                ReturnMermaidPacket::new,
                ReturnMermaidPacket::handle);

        INSTANCE.registerMessage(id(),
                OpenGenderSelectionPacket.class,
                OpenGenderSelectionPacket::encode,
                OpenGenderSelectionPacket::new,
                OpenGenderSelectionPacket::handle);

        INSTANCE.registerMessage(id(),
                SelectGenderPacket.class,
                SelectGenderPacket::encode,
                SelectGenderPacket::new,
                SelectGenderPacket::handle);

        INSTANCE.registerMessage(id(),
                SyncSirenCursePacket.class,
                SyncSirenCursePacket::encode,
                SyncSirenCursePacket::new,
                SyncSirenCursePacket::handle);

        INSTANCE.registerMessage(id(),
                SyncThirstPacket.class,
                SyncThirstPacket::encode,
                SyncThirstPacket::new,
                SyncThirstPacket::handle);
    }

    private static int id() {
        // Post-increment returns the current value and then advances it; the first call yields 0
        // and leaves the counter at 1.
        return packetId++;
    }
}
