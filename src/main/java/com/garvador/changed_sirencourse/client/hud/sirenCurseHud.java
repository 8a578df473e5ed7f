package com.garvador.changed_sirencourse.client.hud;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Water-drop icon, 16 px square, with a percentage above it. The frame comes from the wet state
 * and the drying value.
 */
@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class sirenCurseHud {
    private static final ResourceLocation WATER_DROP = ResourceLocation.fromNamespaceAndPath("changed_siren_course", "textures/gui/water_drop1.png");
    
    // Flag um zu verhindern, dass wir die Filterung mehrfach setzen
    private static boolean textureFilterApplied = false;

    // Mapping: 0 = WET, 1..10 = drying levels
    // Source row and height per frame in the 64x704 texture: frame 0 is 51px high, frames 1..10 are 64px each
    private static final int[] FRAME_Y = {0, 636, 571, 506, 441, 376, 311, 246, 181, 116, 51};
    private static final int[] FRAME_HEIGHT = {51, 64, 64, 64, 64, 64, 64, 64, 64, 64, 64};

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The event comes once for each HUD layer; the icon is drawn once, after the hotbar.
        if (event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
            render(event.getGuiGraphics());
        }
    }

    @SuppressWarnings("deprecation")
    public static void render(GuiGraphics graphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        
        // Setze Texture-Filterung im ersten Render-Frame (wenn GPU allokiert ist)
        if (!textureFilterApplied) {
            AbstractTexture tex = mc.m_91097_().m_118506_(WATER_DROP);
            tex.m_117960_(false, false); // blur=false, mipmap=false = Nearest Neighbor
            textureFilterApplied = true;
        }

        mc.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
            // Only render if player is cursed and curse is active
            if (!data.isCursed() || !data.isActive()) {
                return;
            }
            
            int displaySize = 16;
            int screenWidth = graphics.m_280182_();
            int screenHeight = graphics.m_280206_();
            int x = screenWidth - displaySize - 8;
            int y = screenHeight - displaySize - 30;

            int frame = getFrame(data);
            int srcY = FRAME_Y[frame];
            int srcHeight = FRAME_HEIGHT[frame];

            // Scale the substate draw to preserve relative sizes (e.g. frame0 51px vs others 64px)
            int drawHeight = Math.round(displaySize * (srcHeight / 64.0f));

            // Render texture with full PNG file size (0, srcY, 64, srcHeight, 64, 704)
            // Signature: blit(texture, x, y, width, height, texU, texV, uWidth, vHeight, textureWidth, textureHeight)
            int blitY = y + (displaySize - drawHeight);
            graphics.m_280411_(WATER_DROP, x, blitY, displaySize, drawHeight, 0.0f, srcY, 64, srcHeight, 64, 704);

            // Percentage text
            int percentValue;
            // While wet, the text always shows 100% whatever the drying value is.
            if (data.isCurrentlyWet()) {
                percentValue = 100;
            } else {
                float drying = data.getDrying();
                if (drying < 0) drying = 0;
                if (drying > 100) drying = 100;
                percentValue = Math.round(drying);
            }
            String percentText = percentValue + "%";
            // Draw centered above the icon
            graphics.m_280137_(mc.f_91062_, percentText, x + (displaySize / 2), y - 10, 0xFFFFFF);
        });
    }

    /**
     * Returns an index 0..10 into FRAME_Y and FRAME_HEIGHT. Frame 0 is reached only while wet.
     */
    private static int getFrame(SirenCurseData data) {
        if (data.isCurrentlyWet()) return 0;

        float drying = data.getDrying();
        if (drying < 0) drying = 0;
        if (drying > 100) drying = 100;

        // 0% drying -> frame 10 (last), 100% drying -> frame 1
        // Invert mapping so drying=100 => frame 1
        int frame = Math.round((100f - drying) / 10f);
        if (frame < 1) frame = 1;
        if (frame > 10) frame = 10;
        return frame;
    }

}
