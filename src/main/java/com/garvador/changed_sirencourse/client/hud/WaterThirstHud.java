package com.garvador.changed_sirencourse.client.hud;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;
import com.mojang.blaze3d.systems.RenderSystem;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Thirst bar, 64x10 in the bottom right corner, shown for a cursed player whose curse is active.
 */
@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class WaterThirstHud {
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("changed_siren_course", "textures/gui/water_thirst_bg.png");
    private static final ResourceLocation FILL = ResourceLocation.fromNamespaceAndPath("changed_siren_course", "textures/gui/water_thirst_fill.png");
    private static final int WIDTH = 64;
    private static final int HEIGHT = 10;

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // The event comes once for each HUD layer; the bar is drawn once, after the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type() || mc.f_91074_ == null) {
            return; // Another layer, or no player: do not render
        }

        // Only render if the player is cursed and the curse is active
        LazyOptional<SirenCurseData> dataOpt = mc.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE);
        if (!dataOpt.isPresent()) return;

        SirenCurseData data = dataOpt.orElseThrow(IllegalStateException::new);
        if (!data.isCursed() || !data.isActive()) {
            return; // Only render if player is cursed and curse is active
        }

        // Only show the thirst HUD when:
        // - the player is not transfurred, or
        // - the player is currently transfurred into LATEX_SIREN or LATEX_MERMAID_SHARK.
        TransfurVariantInstance<?> variantInst = ProcessTransfur.getPlayerTransfurVariant(mc.f_91074_);
        // A null variant means the player is not transfurred, and then the bar is shown.
        if (variantInst != null) {
            TransfurVariant<?> parent = variantInst.getParent();
            boolean isAllowedVariant = parent == ChangedTransfurVariants.LATEX_SIREN.get()
                    || parent == ChangedTransfurVariants.LATEX_MERMAID_SHARK.get();
            if (!isAllowedVariant) {
                return; // Don't render when transformed into another variant
            }
        }

        float thirst = data.getThirstData().getThirst();
        float maxThirst = 100.0f;
        // Thirst is clamped to 0..100, so the fill never goes past the background or turns
        // negative.
        thirst = Math.max(0, Math.min(maxThirst, thirst));

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        // The left edge sits 74 px from the right screen edge, and the top sits 25 px above the
        // bottom.
        int x = screenWidth - WIDTH - 10; // Bottom right, 10px from right
        int y = screenHeight - 25;

        // Enable blending for transparency
        RenderSystem.enableBlend();

        // Draw background
        guiGraphics.m_280163_(BACKGROUND, x, y, 0.0f, 0.0f, WIDTH, HEIGHT, WIDTH, HEIGHT);

        // Draw fill (left to right, based on thirst percent)
        int fillWidth = Math.round(WIDTH * (thirst / maxThirst));
        if (fillWidth > 0) {
            // The texture size stays 64x10 while the drawn width shrinks, so the fill is cut off
            // on the right rather than squeezed.
            guiGraphics.m_280163_(FILL, x, y, 0.0f, 0.0f, fillWidth, HEIGHT, WIDTH, HEIGHT);
        }

        // Blending is turned off again so that later HUD drawing does not inherit the state
        // enabled above.
        RenderSystem.disableBlend();
    }
}
