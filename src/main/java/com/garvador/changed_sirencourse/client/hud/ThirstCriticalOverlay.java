/*
 * Draws a full-screen black shade that deepens and pulses, plus a faint red tint, once an active,
 * cursed player's thirst is 8 or lower. Each call reads the curse capability, turns thirst into a
 * severity from 0 to 1, and mixes a fixed base, severity-scaled darkness and a time-based pulse
 * into one alpha.
 */
package com.garvador.changed_sirencourse.client.hud;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ThirstCriticalOverlay {
    private static final float CRITICAL_THRESHOLD = 8.0f;
    private static final float BASE_ALPHA = 0.015f;
    private static final float MAX_DARKNESS = 0.10f;
    private static final float MAX_PULSE = 0.035f;
    private static final float PULSE_SPEED = 0.055f;
    private static final float RED_TINT = 0.025f;

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // The event comes once for each HUD layer; the shade is drawn once, after the vignette.
        if (event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type() || mc.f_91074_ == null) {
            return;
        }

        LazyOptional<SirenCurseData> dataOpt = mc.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE);
        if (!dataOpt.isPresent()) {
            return;
        }

        SirenCurseData data = dataOpt.orElseThrow(IllegalStateException::new);
        if (!data.isCursed() || !data.isActive()) {
            return;
        }

        float thirst = data.getThirstData().getThirst();
        if (thirst > CRITICAL_THRESHOLD) {
            return;
        }

        // Severity rises linearly as thirst drops, so thirst 4 gives 0.5 and thirst 0 gives 1.
        float severity = 1.0f - (thirst / CRITICAL_THRESHOLD);
        severity = Mth.m_14036_(severity, 0.0f, 1.0f);

        // Ticks plus the partial tick keep the pulse moving smoothly between game ticks.
        float time = mc.f_91074_.f_19797_ + event.getPartialTick();
        // Maps the sine from -1..1 into 0..1, giving one cycle about every 114 ticks.
        float pulse = (Mth.m_14031_(time * PULSE_SPEED) + 1.0f) * 0.5f;
        // Smoothstep eases the pulse so it lingers near its dark and light ends.
        pulse = pulse * pulse * (3.0f - 2.0f * pulse);

        float darkness = BASE_ALPHA + severity * MAX_DARKNESS;
        float pulseStrength = severity * severity * MAX_PULSE;
        // At thirst 4 this peaks near 0.074, while at thirst 8 it stays at the 0.015 base.
        float alpha = darkness + pulseStrength * pulse;

        // Thirst 0 would peak at 0.15, so the cap holds the shade to 0.14, an alpha byte of 35.
        alpha = Mth.m_14036_(alpha, 0.0f, 0.14f);
        int alphaInt = (int) (alpha * 255.0f);
        if (alphaInt <= 0) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        // Only the alpha byte is set, so the RGB part stays black.
        int blackColor = (alphaInt << 24);
        graphics.m_280509_(0, 0, width, height, blackColor);

        // Squaring severity keeps the red almost absent until thirst is near zero.
        float redAlpha = RED_TINT * severity * severity * pulse;
        int redAlphaInt = (int) (redAlpha * 255.0f);
        if (redAlphaInt > 0) {
            int redColor = (redAlphaInt << 24) | 0xFF0000;
            graphics.m_280509_(0, 0, width, height, redColor);
        }
    }
}
