/*
 * Ties siren-curse data to the player's lifecycle. Each player entity gets a SirenCurseProvider
 * seeded from the SirenCurseData compound in its persistent data. On clone, that compound is
 * carried to the new entity and reloaded into its capability. On login, the curse is auto-applied,
 * or else the state is saved and synced. Each server tick end runs SirenCurseManager.tick and then
 * ThirstManager.tick. The persistent-data compound is the copy that survives a clone, so every
 * writer must keep it current.
 */
package com.garvador.changed_sirencourse.player;

import com.garvador.changed_sirencourse.command.SirenCommand;
import com.garvador.changed_sirencourse.game.ModGameRules;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_siren_course")
public class SirenCurseEvents {

    public static final ResourceLocation ID =
            ResourceLocation.fromNamespaceAndPath(
                    "changed_siren_course",
                    "siren_curse"
            );

    // ---------- Attach Capability + NBT ----------

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> e) {

        // Runs for every Player, client side included; other entities get no provider.
        if (!(e.getObject() instanceof Player)) return;

        SirenCurseProvider provider = new SirenCurseProvider();

        CompoundTag nbt =
                e.getObject().getPersistentData()
                        .m_128469_("SirenCurseData");

        // When the stored compound has no content, the provider is attached without deserializing
        // anything.
        if (!nbt.m_128456_()) {
            provider.deserializeNBT(nbt);
        }

        e.addCapability(ID, provider);

        // Invalidate the provider together with the entity's capabilities
        e.addListener(provider::invalidate);
    }

    // ---------- Copy data on respawn ----------

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone e) {

        // Persist raw NBT
        CompoundTag oldNBT =
                e.getOriginal().getPersistentData()
                        .m_128469_("SirenCurseData");

        // Only a compound with content is copied, so an original with no saved state leaves the
        // new entity's tag as it was.
        if (!oldNBT.m_128456_()) {
            e.getEntity().getPersistentData()
                    .m_128365_("SirenCurseData", oldNBT.m_6426_());
        }

        // Server fallback load
        if (e.getEntity() instanceof ServerPlayer sp) {

            // A detached SirenCurseData is filled from the copied tag and pushed into the
            // capability through save and load, so the capability ends with the same field values.
            // The sync below is sent from this matching copy.
            SirenCurseData data = new SirenCurseData();

            CompoundTag tag =
                    sp.getPersistentData()
                            .m_128469_("SirenCurseData");

            if (!tag.m_128456_()) {
                data.load(tag);
            }

            // Apply to capability
            sp.getCapability(SirenCurseCapability.SIREN_CURSE)
                    .ifPresent(cap -> cap.load(data.save()));

            // Sync
            SirenCurseManager.sync(sp, data);
        }
    }

    // ---------- Load on Login ----------

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent e) {

        if (!(e.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SirenCurseCapability.SIREN_CURSE)
                .ifPresent(data -> {

                    // -------- AUTO START CURSE --------

                    boolean autoCurse =
                            player.m_9236_().m_46469_()
                                    .m_46207_(
                                            ModGameRules.SIREN_START_WITH_CURSE
                                    );

                    // If the other login handler has already applied the curse, isCursed is true
                    // here and the normal load runs instead. applyCurse itself returns early for a
                    // cursed player, so the curse is never applied twice.
                    if (autoCurse && !data.isCursed()) {
                        SirenCurseManager.applyCurse(player);
                        return; // applyCurse already syncs
                    }

                    // -------- NORMAL LOAD --------

                    // Save current capability state first
                    player.getPersistentData()
                            .m_128365_("SirenCurseData", data.save());

                    // Then sync it out
                    SirenCurseManager.sync(player, data);
                });
    }

    // ---------- Per-tick curse and thirst ----------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Only the END phase on the server passes, so each player is handled once per tick and
        // client ticks are ignored.
        if (e.phase != TickEvent.Phase.END || !(e.player instanceof ServerPlayer player)) return;

        player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
            // Curse state is updated before thirst; SirenCurseManager.tick returns at once for an
            // uncursed player and otherwise syncs and saves the compound.
            SirenCurseManager.tick(player, data);
            ThirstManager.tick(player, data);
        });
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent e) {
        SirenCommand.register(e.getDispatcher());
    }
}
