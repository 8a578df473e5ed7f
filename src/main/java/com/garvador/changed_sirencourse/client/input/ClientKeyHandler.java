package com.garvador.changed_sirencourse.client.input;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Key mappings must be registered on the mod event bus. This class is client-only because
 * KeyMapping exists only on the client.
 */
@Mod.EventBusSubscriber(modid = "changed_siren_course", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeyHandler {

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeyBindings.RETURN_MERMAID);
    }
}
