/*
 * Registers the return key on the mod bus and, on each client tick, turns every pending press into
 * a ReturnMermaidPacket sent to the server. registerKeys must have added the mapping before the
 * tick handler can see any presses.
 */
package com.garvador.changed_sirencourse.client.input;

import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.ReturnMermaidPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The outer class listens on the MOD bus for key registration, while the nested class below uses
 * the default bus for ticks.
 */
@Mod.EventBusSubscriber(modid = "changed_siren_course", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeyHandler {

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeyBindings.RETURN_MERMAID);
    }

    /**
     * Presses are read on the Forge bus; each one asks the server to turn the player back.
     */
    @Mod.EventBusSubscriber(modid = "changed_siren_course", value = Dist.CLIENT)
    public static class KeyInput {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client ticks arrive in a start and an end phase, so acting only on END polls the key
            // once per tick.
            if (event.phase != TickEvent.Phase.END) return;
            // Looping until m_90859_ returns false sends one packet per queued press, so two quick
            // presses within a tick give two requests.
            while (ModKeyBindings.RETURN_MERMAID.m_90859_()) {
                ModPackets.INSTANCE.sendToServer(new ReturnMermaidPacket());
            }
        }
    }
}
