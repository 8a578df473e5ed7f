/*
 * When a server player logs in and the SIREN_START_WITH_CURSE game rule is on, this curses a
 * player who is not cursed yet. It does so through SirenCurseManager.applyCurse, which marks,
 * saves and syncs the data. SirenCurseEvents.onPlayerLogin makes the same check, so whichever
 * handler runs second finds the player already cursed.
 */
package com.garvador.changed_sirencourse.player;

import com.garvador.changed_sirencourse.game.ModGameRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_siren_course")
public class AutoCurseEvents {

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent e) {

        if (!(e.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SirenCurseCapability.SIREN_CURSE)
                .ifPresent(d -> {

                    boolean auto =
                            player.m_9236_().m_46469_()
                                    .m_46207_(ModGameRules.SIREN_START_WITH_CURSE);

                    if (!auto) return;

                    if (d.isCursed()) return; // Already cursed -> do NOT auto-apply


                    SirenCurseManager.applyCurse(player);

                });
    }
}
