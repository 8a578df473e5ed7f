/*
 * Sets up the mod when the loader constructs it: the constructor registers packets, initialises
 * game rules, attaches each deferred register to the mod event bus, and hooks listeners onto the
 * Forge bus. Entity types are attached after the other registers and the Forge-bus hooks, but
 * still inside the constructor, so they are registered along with everything else. The one
 * instance method runs when a server has started and adds two entity type ids to the lucidity
 * blacklist of the changed_survive_protocol mod, if that mod is loaded.
 */
package com.garvador.changed_sirencourse;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.entity.ModEntities;
import com.garvador.changed_sirencourse.game.ModGameRules;
import com.garvador.changed_sirencourse.item.ModCreativeTabs;
import com.garvador.changed_sirencourse.item.ModItems;
import com.garvador.changed_sirencourse.item.TualiziumTridentEvents;
import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.entity.ModBlockEntities;
import com.garvador.changed_sirencourse.item.entity.ModMenus;
import com.garvador.changed_sirencourse.item.recipe.ModRecipeSerializers;
import com.garvador.changed_sirencourse.item.recipe.ModRecipeTypes;
import com.garvador.changed_sirencourse.loot.ModLootModifiers;
import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.player.SirenCurseEvents;
import com.garvador.changed_sirencourse.worldgen.ModFeatures;
import com.garvador.changed_sirencourse.worldgen.ModStructureProcessors;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.stonenibbler.changed_survive_protocol.common.config.CSPConfig;

/**
 * MOD_ID here is the same namespace that every resource location built with
 * ChangedSirenCourse.MOD_ID uses, so changing it renames all of those ids too.
 */
@Mod(ChangedSirenCourse.MOD_ID)
public class ChangedSirenCourse {
    public static final String MOD_ID = "changed_siren_course";

    public ChangedSirenCourse() {
        // Register packets
        ModPackets.register();

        ModGameRules.init();

        // Get the mod event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register deferred registries on the mod bus
        ModSounds.SOUNDS.register(modEventBus);
        // Every deferred register must be attached here, during construction, or its entries never
        // reach the game registries and their RegistryObject values stay empty.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModStructureProcessors.PROCESSORS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModRecipeSerializers.SERIALIZERS.register(modEventBus);
        ModLootModifiers.SERIALIZERS.register(modEventBus);

        // Register server start event for CSP blacklist override
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarted);

        // Register SirenCurseEvents on forge bus
        MinecraftForge.EVENT_BUS.register(SirenCurseEvents.class);

        // Register Tualizium Trident events
        MinecraftForge.EVENT_BUS.register(TualiziumTridentEvents.class);

        // Register entity types
        ModEntities.ENTITY_TYPES.register(modEventBus);
    }

    /**
     * Registered through addListener, so it runs on every server start in the session, including
     * each time a world is opened again.
     */
    private void onServerStarted(ServerStartedEvent event) {
        // Returning early keeps CSPConfig from being read at all when the other mod is absent.
        if (!ModList.get().isLoaded("changed_survive_protocol")) return;
        try {
            ForgeConfigSpec.ConfigValue<List<? extends String>> blacklistField =
                    CSPConfig.COMMON.lucidityBlacklistEntityTypes;
            // The config value is typed List<? extends String>, which cannot take additions, so
            // its contents are copied into a mutable ArrayList first.
            List<String> currentList = new ArrayList<>(blacklistField.get());

            // changed tracks whether either id was missing; if the list already holds both, the
            // config value is never written.
            boolean changed = false;
            String siren = "changed:latex_siren";
            String shark = "changed:latex_mermaid_shark";

            // The contains checks keep a later server start from adding the same id a second time,
            // because the list then already holds it.
            if (!currentList.contains(siren)) {
                currentList.add(siren);
                changed = true;
            }
            if (!currentList.contains(shark)) {
                currentList.add(shark);
                changed = true;
            }

            if (changed) {
                // The whole copied list is written back, so any entries already in the blacklist
                // are kept alongside the two new ids.
                blacklistField.set(currentList);
            }
        } catch (Exception e) {
            // Silently fail
        }
    }
}
