/*
 * Shakes the client camera while a cursed, active player's thirst is low, adding offsets to pitch,
 * yaw and roll each time the camera angles are computed. Strength eases toward a target derived
 * from thirst, and state lives in two static fields shared across frames.
 */
package com.garvador.changed_sirencourse.client;

import com.garvador.changed_sirencourse.ChangedSirenCourse;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ChangedSirenCourse.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ThirstCameraEffects {

    private ThirstCameraEffects() {}

    /** Max thirst score when shake kicks in (below this = trembling). */
    private static final float CRITICAL_THRESHOLD = 8.0f;
    /** Maximum camera shake strength. */
    private static final float MAX_SHAKE = 0.08f;
    /** Smoothing factor for shake (lerp). */
    private static final float SHAKE_SPEED = 0.08f;

    /**
     * Carried between frames so the shake builds up and dies down gradually; every early return
     * resets it to zero, so the next shake starts from nothing.
     */
    private static float shakeStrength = 0.0f;
    /**
     * Advances only on frames that actually shake, and it drives the offsets for all three axes.
     */
    private static long frameCounter = 0;

    @SubscribeEvent
    public static void cameraSetup(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            shakeStrength = 0.0f;
            return;
        }

        var cap = mc.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE);
        if (!cap.isPresent()) {
            shakeStrength = 0.0f;
            return;
        }

        SirenCurseData data = cap.orElseThrow(IllegalStateException::new);
        if (!data.isCursed() || !data.isActive()) {
            shakeStrength = 0.0f;
            return;
        }
        float thirst = data.getThirstData().getThirst();

        // Above the threshold the target is zero, so the shake eases out instead of stopping at once.
        if (thirst > CRITICAL_THRESHOLD) {
            thirst = CRITICAL_THRESHOLD;
        }
        // For example, thirst 2 gives severity 1 - 2/8 = 0.75 and target 0.06, while thirst 8 or
        // more gives severity 0 and target 0.
        float severity = 1.0f - (thirst / CRITICAL_THRESHOLD);
        severity = Mth.m_14036_(severity, 0.0f, 1.0f);
        float target = severity * MAX_SHAKE;
        shakeStrength = Mth.m_14179_(SHAKE_SPEED, shakeStrength, target);
        // Below this size the frame is left untouched and frameCounter does not advance.
        if (shakeStrength <= 0.001f) return;

        frameCounter++;
        // Each axis multiplies the shared counter by its own factor, so the three offsets differ
        // from one another.
        float shakeX = Mth.m_14031_(frameCounter * 2.71f) * shakeStrength;
        float shakeY = Mth.m_14031_(frameCounter * 3.83f) * shakeStrength;
        float shakeZ = Mth.m_14031_(frameCounter * 4.61f) * shakeStrength;

        // Roll is scaled by 8 rather than 12, so it moves less than pitch and yaw for the same
        // strength.
        event.setPitch(event.getPitch() + shakeY * 12f);
        event.setYaw(event.getYaw() + shakeX * 12f);
        event.setRoll(event.getRoll() + shakeZ * 8f);
    }
}
