/*
 * Keeps one of three thirst loops playing on the client, chosen on every END tick from the local
 * player's siren curse capability. A missing player, missing capability, uncursed or inactive
 * curse, or thirst above 8 stops all three loops. Otherwise, thirst above 6 selects bank 1, above
 * 3 bank 2, and anything lower bank 3. A new loop starts only when that bank differs from
 * currentBank, so a steady thirst leaves the running loop alone.
 */
package com.garvador.changed_sirencourse.client.audio;

import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseData;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ThirstSoundManager {
    /**
     * Comparisons are strict: thirst of exactly 6.0 selects bank 2, exactly 3.0 selects bank 3,
     * and 8.0 itself still plays bank 1.
     */
    private static final float BANK1_LIMIT = 6.0F;
    private static final float BANK2_LIMIT = 3.0F;
    private static final float CRITICAL_LIMIT = 8.0F;

    /**
     * 0 means no loop was started since the last stop; 1 to 3 name the bank last started.
     */
    private static int currentBank = 0;

    private ThirstSoundManager() {}

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            stopSound();
            return;
        }

        LazyOptional<SirenCurseData> optional = mc.f_91074_.getCapability(SirenCurseCapability.SIREN_CURSE);
        if (!optional.isPresent()) {
            stopSound();
            return;
        }

        // isPresent was checked just above, so orElseThrow does not throw here.
        SirenCurseData data = optional.orElseThrow(IllegalStateException::new);
        if (!data.isCursed() || !data.isActive()) {
            stopSound();
            return;
        }

        float thirst = data.getThirstData().getThirst();

        if (thirst > CRITICAL_LIMIT) {
            stopSound();
            return;
        }

        int requiredBank;

        // Example: thirst 7.5 gives bank 1, 4.0 gives bank 2, and 2.0 gives bank 3.
        if (thirst > BANK1_LIMIT) {
            requiredBank = 1;
        } else if (thirst > BANK2_LIMIT) {
            requiredBank = 2;
        } else {
            requiredBank = 3;
        }

        if (currentBank == requiredBank) return;

        switchBank(requiredBank);
    }

    private static void switchBank(int bank) {
        // Stopping every bank first means a switch, such as from 2 to 3, never leaves two loops
        // playing.
        stopSound();

        Minecraft mc = Minecraft.m_91087_();

        switch (bank) {
            case 1 -> mc.m_91106_().m_120367_(
                    new ThirstLoopSound(ModSounds.EFFECT_BANK1.get())
            );

            case 2 -> mc.m_91106_().m_120367_(
                    new ThirstLoopSound(ModSounds.EFFECT_BANK2.get())
            );

            case 3 -> mc.m_91106_().m_120367_(
                    new ThirstLoopSound(ModSounds.EFFECT_BANK3.get())
            );
        }

        currentBank = bank;
    }

    private static void stopSound() {
        Minecraft mc = Minecraft.m_91087_();

        // Stops by sound location on MASTER, the source ThirstLoopSound uses, so every playing
        // instance of each bank event stops without holding a reference to it.
        mc.m_91106_().m_120386_(
                ModSounds.EFFECT_BANK1.get().m_11660_(),
                SoundSource.MASTER
        );
        mc.m_91106_().m_120386_(
                ModSounds.EFFECT_BANK2.get().m_11660_(),
                SoundSource.MASTER
        );
        mc.m_91106_().m_120386_(
                ModSounds.EFFECT_BANK3.get().m_11660_(),
                SoundSource.MASTER
        );

        currentBank = 0;
    }

    @SubscribeEvent
    public static void clientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // stopSound also sets currentBank to 0, so the next session starts its loop fresh.
        stopSound();
    }
}
