package com.garvador.changed_sirencourse.client;

import com.garvador.changed_sirencourse.client.screen.GenderSelectionScreen;

import net.minecraft.client.Minecraft;

/**
 * Client-side packet handler that has direct access to client classes.
 */
public class ClientPacketHandler {

    /**
     * Opens the gender selection screen on the client.
     */
    public static void handleOpenGenderSelection() {
        // Only call this on the client. It builds a client-only screen class.
        Minecraft.m_91087_().m_91152_(new GenderSelectionScreen());
    }
}
