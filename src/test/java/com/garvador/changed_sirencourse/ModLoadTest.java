/*
 * Runs two load-time tests against the Host harness. The first resolves every entry of every
 * DeferredRegister and checks item ids, the packet table, and the in-world command, key binding,
 * renderer and player capability. The second checks that the two mermaid forms join the
 * changed_survive_protocol lucidity blacklist only when that mod is listed as loaded, and only
 * once.
 */
package com.garvador.changed_sirencourse;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.client.input.ModKeyBindings;
import com.garvador.changed_sirencourse.entity.ModEntities;
import com.garvador.changed_sirencourse.item.ModCreativeTabs;
import com.garvador.changed_sirencourse.item.ModItems;
import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.entity.*;
import com.garvador.changed_sirencourse.item.recipe.*;
import com.garvador.changed_sirencourse.loot.ModLootModifiers;
import com.garvador.changed_sirencourse.network.*;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.worldgen.*;
import host.Host;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.stonenibbler.changed_survive_protocol.common.config.CSPConfig;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private final Host host = Host.get();

    @Test
    void modLoadResolvesRegistersPacketsAndListeners() throws Exception {
        // Calling get runs each entry's supplier, so a constructor that throws is named in the
        // failure message by its entry id.
        for (DeferredRegister<?> r : List.of(ModSounds.SOUNDS, ModBlocks.BLOCKS, ModItems.ITEMS, ModStructureProcessors.PROCESSORS,
                ModFeatures.FEATURES, ModBlockEntities.BLOCK_ENTITIES, ModCreativeTabs.TABS, ModMenus.MENUS,
                ModRecipeTypes.RECIPE_TYPES, ModRecipeSerializers.SERIALIZERS, ModLootModifiers.SERIALIZERS, ModEntities.ENTITY_TYPES))
            for (var e : r.getEntries()) assertDoesNotThrow(e::get, e.getId().toString());
        for (String id : List.of("tualizium_ingot", "tualizium_trident", "siren_mixture"))
            assertNotNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(ChangedSirenCourse.MOD_ID, id)), id);
        // Each block's item must be registered under the block's own id.
        for (var b : ModBlocks.BLOCKS.getEntries())
            assertEquals(b.getId(), BuiltInRegistries.f_257033_.m_7981_(b.get().m_5456_()));
        // Each packet class must sit at exactly this index in ModPackets.INSTANCE.types, from
        // ReturnMermaidPacket at 0 to SyncThirstPacket at 4.
        assertEquals(Map.of(0, ReturnMermaidPacket.class, 1, OpenGenderSelectionPacket.class, 2, SelectGenderPacket.class,
                3, SyncSirenCursePacket.class, 4, SyncThirstPacket.class), ModPackets.INSTANCE.types);
        host.newWorld();
        host.runCommand("siren info");
        // The siren info command must show the player at least one message.
        assertFalse(host.player().shown.isEmpty());
        assertTrue(host.keyMappings.contains(ModKeyBindings.RETURN_MERMAID));
        assertTrue(EntityRenderers.PROVIDERS.containsKey(ModEntities.TUALIZIUM_THROWN_TRIDENT.get()));
        assertTrue(host.player().getCapability(SirenCurseCapability.SIREN_CURSE).isPresent());
    }

    @Test
    void serverStartBlacklistsMermaidsOnceOnlyWithSurviveProtocol() {
        var blacklist = CSPConfig.COMMON.lucidityBlacklistEntityTypes;
        // While changed_survive_protocol is not in the loaded list, a server start leaves the
        // blacklist as it was set.
        blacklist.set(List.of("changed:latex_wolf"));
        host.forge.post(new ServerStartedEvent(host.server()));
        assertEquals(List.of("changed:latex_wolf"), blacklist.get());
        // Three starts with the mod listed must still add each siren id just once, after the
        // existing entry. The finally block unlists the mod so later tests see it absent.
        ModList.get().loaded.add("changed_survive_protocol");
        try {
            for (int i = 0; i < 3; i++) host.forge.post(new ServerStartedEvent(host.server()));
        } finally {
            ModList.get().loaded.remove("changed_survive_protocol");
        }
        assertEquals(List.of("changed:latex_wolf", "changed:latex_siren", "changed:latex_mermaid_shark"), blacklist.get());
    }
}
