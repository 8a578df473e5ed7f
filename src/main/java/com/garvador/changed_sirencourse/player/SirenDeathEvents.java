/*
 * On the death of a cursed server player whose thirst is at or below 8, this raises thirst to 15
 * and writes the whole state to the SirenCurseData persistent compound.
 * SirenCurseEvents.onPlayerClone then copies that compound to the respawned player.
 */
package com.garvador.changed_sirencourse.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_siren_course")
public class SirenDeathEvents {

    private static final float RESPAWN_THIRST = 15.0f;
    private static final float EXHAUSTION_THRESHOLD = 8.0f;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {

            if (!data.isCursed()) return;

            ThirstData thirst = data.getThirstData();

            // Only reset if player was exhausted
            if (thirst.getThirst() <= EXHAUSTION_THRESHOLD) {
                thirst.setThirst(RESPAWN_THIRST);
                // With thirst just set to 15, this compares 15 ≤ 8, so the exhausted flag is
                // cleared.
                thirst.setExhausted(thirst.getThirst() <= EXHAUSTION_THRESHOLD);

                // Persist immediately
                player.getPersistentData().m_128365_("SirenCurseData", data.save());
                ThirstManager.sync(player, thirst);
            }

        });
    }
}
