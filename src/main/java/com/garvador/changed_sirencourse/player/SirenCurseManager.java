package com.garvador.changed_sirencourse.player;

import com.garvador.changed_sirencourse.integration.ChangedIntegration;
import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.OpenGenderSelectionPacket;
import com.garvador.changed_sirencourse.network.SyncSirenCursePacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side curse logic: per-tick wetness tracking, mermaid transformation, curse application
 * and client sync.
 */
public class SirenCurseManager {

    public static final int DRY_TIME_SECONDS = 180;
    /**
     * Wetness falls from 100 to 0 over 180 seconds. That is 100 / (180 * 20) ≈ 0.0278 per tick at
     * 20 ticks per second.
     */
    public static final float DRY_PER_TICK = 100f / (DRY_TIME_SECONDS * 20f);

    private static final int DRIP_INTERVAL_TICKS = 20;
    /**
     * Dripping adds 1 every 20 ticks, so going from 0 to 100 takes 100 intervals, or 2000 ticks.
     */
    private static final float DRIP_MOISTURE_PER_INTERVAL = 1.0f;
    /**
     * The drip scan checks blocks 2 to 13 above the player's block position, with water up to 14
     * above.
     */
    private static final int MAX_DRIP_SCAN_HEIGHT = 13;

    /**
     * Meant to run once per tick per player. Uncursed players are ignored and nothing is saved for
     * them.
     */
    public static void tick(ServerPlayer player, SirenCurseData data) {

        if (!data.isCursed()) return;

        // -----------------------------
        // Changed check
        // -----------------------------

        if (ChangedIntegration.isTransfurred(player)
                && !ChangedIntegration.isMermaid(player)) {

            // Transfurred into something other than a mermaid: the curse goes inactive and wetness
            // is cleared. Water handling and the end-of-tick save are skipped.
            data.setActive(false);
            data.setCurrentlyWet(false);

            sync(player, data);
            return;
        }

        // Transfurred mermaids keep their current active flag. Only players who are not
        // transfurred are forced active.
        if (!ChangedIntegration.isTransfurred(player)) {
            data.setActive(true);
        }

        // -----------------------------
        // Water detection
        // -----------------------------

        boolean directWater = isWaterContact(player);
        boolean dripping = isWaterDrippingOnPlayer(player);

        // -----------------------------
        // DIRECT WATER
        // Instant full wet + transform + lock
        // -----------------------------

        if (directWater) {

            data.setCurrentlyWet(true);

            // Direct contact resets wetness to the full 100 and blocks the return to human.
            data.setDrying(100f);
            data.setReturnHuman(false);

            // Transformation waits for a chosen gender. Until then the player stays wet but
            // untransformed.
            if (!ChangedIntegration.isTransfurred(player)
                    && data.isGenderSelected()) {

                ChangedIntegration.transformToMermaid(player, data.getGender());
            }

        }

        // -----------------------------
        // DRIPPING WATER
        // Slow accumulation until transform
        // -----------------------------

        else if (dripping) {

            // Dripping does not count as currently wet, but it still blocks the return.
            data.setCurrentlyWet(false);

            data.setReturnHuman(false);

            // Uses the player's tick counter, so moisture is added only every 20th tick.
            if (player.f_19797_ % DRIP_INTERVAL_TICKS == 0) {

                float dry = data.getDrying();

                dry += DRIP_MOISTURE_PER_INTERVAL;

                if (dry > 100f) {
                    dry = 100f;
                }

                data.setDrying(dry);
            }

            // Transforms only once dripping has filled wetness to 100.
            if (data.getDrying() >= 100f
                    && !ChangedIntegration.isTransfurred(player)
                    && data.isGenderSelected()) {

                ChangedIntegration.transformToMermaid(player, data.getGender());
            }

        }

        // -----------------------------
        // DRYING
        // -----------------------------

        else {

            data.setCurrentlyWet(false);

            float dry = data.getDrying();

            // Example: starting from 100, the value reaches 0 after 3600 ticks.
            dry -= DRY_PER_TICK;

            if (dry < 0f) {
                dry = 0f;
            }

            data.setDrying(dry);


            // Return becomes available only when fully dry while transformed. Drying while human
            // grants nothing.
            if (dry <= 0f
                    && ChangedIntegration.isTransfurred(player)
                    && !data.canReturnHuman()) {

                data.setReturnHuman(true);
            }
        }

        // -----------------------------
        // Sync and save at end of tick
        // -----------------------------
        sync(player, data);
        // Saved every tick under SirenCurseData, the tag that attachCapabilities and onPlayerClone
        // read back.
        player.getPersistentData().m_128365_("SirenCurseData", data.save());
    }

    /**
     * Counts vanilla water contact, plus standing in or on top of a filled cauldron.
     */
    public static boolean isWaterContact(ServerPlayer player) {

        // Vanilla water check
        if (player.m_20071_()) {
            return true;
        }

        BlockPos pos = player.m_20183_();

        // Inside cauldron
        if (isWaterCauldron(
                player.m_9236_().m_8055_(pos))) {

            return true;
        }

        // On top of cauldron
        if (isWaterCauldron(
                player.m_9236_().m_8055_(pos.m_7495_()))) {

            return true;
        }

        return false;
    }

    private static boolean isWaterCauldron(BlockState state) {

        // Only the given cauldron block with a fill level above zero counts.
        if (!state.m_60713_(Blocks.f_152476_)) {
            return false;
        }

        return state.m_61143_(LayeredCauldronBlock.f_153514_) > 0;
    }


    // Detects water dripping onto the player from above: water resting on a block over the
    // player's column, or water above a downward-pointing dripstone in that column.
    private static boolean isWaterDrippingOnPlayer(ServerPlayer player) {

        BlockPos base = player.m_20183_();

        // 1. Water resting on a block above the player
        for (int y = 2; y <= MAX_DRIP_SCAN_HEIGHT; y++) {

            BlockPos airPos     = base.m_6630_(y - 1);   // must be air
            BlockPos blockPos   = base.m_6630_(y);       // must be a block above
            BlockPos waterPos   = base.m_6630_(y + 1);   // must be water above that

            // The space below the block must be air
            if (!player.m_9236_().m_8055_(airPos).m_60795_()) {
                continue;
            }

            BlockState blockState = player.m_9236_().m_8055_(blockPos);

            // Must be a solid block to confirm column
            if (!blockState.m_60815_()) {
                continue;
            }

            boolean waterAbove =
                    player.m_9236_().m_6425_(waterPos)
                            .m_205070_(FluidTags.f_13131_);

            // hasClearDripPath also requires every block from one above the player up to the solid
            // block to be air.
            if (waterAbove && hasClearDripPath(player, blockPos)) {
                return true;
            }
        }

        // 2. Stalactites (dripstone hanging from ceiling above player's column)
        for (int y = 2; y <= MAX_DRIP_SCAN_HEIGHT; y++) {

            BlockPos dripPos    = base.m_6630_(y);       // the stalactite block
            BlockPos waterPos   = dripPos.m_7494_();     // must be water above the block it hangs from

            BlockState dripState = player.m_9236_().m_8055_(dripPos);

            // Only dripstone pointing down with water above the block it hangs from counts, and the
            // path below it must be clear.
            if (!dripState.m_60713_(Blocks.f_152588_)) {
                continue;
            }

            if (dripState.m_61143_(PointedDripstoneBlock.f_154009_)
                    != Direction.DOWN) {
                continue;
            }

            // Steps up past the rest of the stalactite and the block it hangs from.
            while (player.m_9236_().m_8055_(waterPos).m_60713_(Blocks.f_152588_)) {
                waterPos = waterPos.m_7494_();
            }
            waterPos = waterPos.m_7494_();

            if (!player.m_9236_().m_6425_(waterPos)
                    .m_205070_(FluidTags.f_13131_)) {
                continue;
            }

            if (hasClearDripPath(player, dripPos)) {
                return true;
            }
        }

        return false;
    }

    // Ensures every block between the player and the target block is air
    private static boolean hasClearDripPath(ServerPlayer player, BlockPos target) {

        // Checks only the player's own column, from one above the player's position up to but not
        // including target. A target directly above yields true.
        BlockPos base = player.m_20183_();
        for (int y = base.m_123342_() + 1; y < target.m_123342_(); y++) {
            BlockPos pos = new BlockPos(base.m_123341_(), y, base.m_123343_());
            if (!player.m_9236_().m_8055_(pos).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * An already cursed player is left untouched, so repeat calls from login handlers do not reset
     * state.
     */
    public static void applyCurse(ServerPlayer player) {

        player.getCapability(SirenCurseCapability.SIREN_CURSE)
                .ifPresent(data -> {

                    if (data.isCursed()) {
                        return; // already cursed -> no reset
                    }

                    data.setCursed(true);
                    data.setActive(true);

                    // Save first
                    player.getPersistentData()
                            .m_128365_("SirenCurseData", data.save());

                    // Sync to client
                    SirenCurseManager.sync(player, data);


                    // Asks the client to open gender selection while no gender is chosen.
                    // Transformation waits on that choice.
                    if (!data.isGenderSelected()) {
                        ModPackets.INSTANCE.send(
                                PacketDistributor.PLAYER.with(() -> player),
                                new OpenGenderSelectionPacket()
                        );
                    }
                });
    }

    /**
     * Sends state to this player only. Fish kills and the waiting-for-gender flag are not
     * included.
     */
    public static void sync(ServerPlayer player, SirenCurseData data) {

        ModPackets.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncSirenCursePacket(
                        data.isCursed(),
                        data.isActive(),
                        data.isGenderSelected(),
                        data.isFemale(),
                        data.isCurrentlyWet(),
                        data.getDrying(),
                        data.getExhaustion(),
                        data.canReturnHuman()
                )
        );
    }
}
