/*
 * Registers a "siren" command with three subcommands, give, clear and info. Each one acts on the
 * ServerPlayer taken from the command source, through that player's SIREN_CURSE capability. give
 * turns the curse on and, if no gender has been chosen yet, sends OpenGenderSelectionPacket to
 * that player in place of a chat reply. clear turns off both the cursed and active flags, writes
 * the saved data into the player's persistent data under "SirenCurseData" and pushes it out
 * through SirenCurseManager.sync. info prints the stored values back as text, and every handler
 * does its work only when the capability is present.
 */
package com.garvador.changed_sirencourse.command;

import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.OpenGenderSelectionPacket;
import com.garvador.changed_sirencourse.player.SirenCurseCapability;
import com.garvador.changed_sirencourse.player.SirenCurseManager;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class SirenCommand {

    /**
     * Must be given the dispatcher that will run the command; the three branches hang off one
     * literal node, so they all share the "siren" prefix.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("siren")
                        .then(Commands.m_82127_("give")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    // Cursed is set before the branch, so it is true whether the
                                    // packet or the chat message follows.
                                    player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                                        data.setCursed(true);

                                        // The packet goes only to this player, and on this path no
                                        // confirmation message is sent.
                                        if (!data.isGenderSelected()) {
                                            ModPackets.INSTANCE.send(
                                                    PacketDistributor.PLAYER.with(() -> player),
                                                    new OpenGenderSelectionPacket()
                                            );
                                        } else {
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("§bSiren Curse enabled."),
                                                    false
                                            );
                                        }
                                    });
                                    // 1 is returned even when the capability is missing, so the
                                    // command counts as a success with no message in that case.
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("clear")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                                        // Both flags are cleared here, while give sets only the
                                        // cursed flag.
                                        data.setCursed(false);
                                        data.setActive(false);

                                        // Store the data in the player's persistent data
                                        player.getPersistentData().m_128365_(
                                                "SirenCurseData",
                                                data.save()
                                        );

                                        // Sync immediately so client knows
                                        SirenCurseManager.sync(player, data);

                                        ctx.getSource().m_288197_(
                                                () -> Component.m_237113_("§cSiren Curse removed."),
                                                false
                                        );
                                    });
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("info")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
                                        // All values go into one component split by \n; the Gender
                                        // line shows the isFemale result as true or false.
                                        ctx.getSource().m_288197_(
                                                () -> Component.m_237113_(
                                                        "Cursed: " + data.isCursed() +
                                                                "\nGender: " + data.isFemale() +
                                                                "\nDryness: " + data.getDryness() +
                                                                "\nExhaustion: " + data.getExhaustion() +
                                                                "\nReturnReady: " + data.isReturnReady() +
                                                                "\nFishKills: " + data.getFishKills()
                                                ),
                                                false
                                        );
                                    });
                                    return 1;
                                })
                        )
        );
    }
}
