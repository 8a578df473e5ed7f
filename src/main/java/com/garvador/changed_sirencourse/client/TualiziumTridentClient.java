/*
 * Client-only hooks on the mod event bus for the Tualizium trident and the crucible menu. One
 * handler registers the thrown trident's renderer, and the other queues client setup work that
 * binds the crucible screen and adds a "blocking" item property which models can read.
 */
package com.garvador.changed_sirencourse.client;

import com.garvador.changed_sirencourse.ChangedSirenCourse;
import com.garvador.changed_sirencourse.client.hud.SirensCrucibleScreen;
import com.garvador.changed_sirencourse.client.renderer.TualiziumThrownTridentRenderer;
import com.garvador.changed_sirencourse.entity.ModEntities;
import com.garvador.changed_sirencourse.item.ModItems;
import com.garvador.changed_sirencourse.item.entity.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ChangedSirenCourse.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class TualiziumTridentClient {

    private TualiziumTridentClient() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is the factory the game calls to build the renderer for that
        // entity type.
        event.registerEntityRenderer(ModEntities.TUALIZIUM_THROWN_TRIDENT.get(),
                TualiziumThrownTridentRenderer::new);
    }

    @SubscribeEvent
    public static void registerItemProperties(FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after parallel setup, where screen and
        // item property registration can run.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.SIRENS_CRUCIBLE.get(), SirensCrucibleScreen::new);

            // Block animation model property for Tualizium Trident
            ItemProperties.register(ModItems.TUALIZIUM_TRIDENT.get(),
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "blocking"),
                    (stack, level, livingEntity, seed) -> {
                        // The property returns 1 only when all three checks pass and the stack's
                        // tag holds TualiziumBlocking as true; any other case gives 0.
                        if (livingEntity == null) return 0f;
                        if (!livingEntity.m_6117_()) return 0f;
                        // This compares references, so the stack must be the very object returned
                        // by m_21211_, not an equal copy.
                        if (livingEntity.m_21211_() != stack) return 0f;
                        // Check blocking NBT
                        return stack.m_41783_() != null && stack.m_41783_().m_128471_("TualiziumBlocking") ? 1f : 0f;
                    });
        });
    }
}
