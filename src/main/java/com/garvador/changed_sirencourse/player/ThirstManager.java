/*
 * Keeps a thirst value between 0 and 100 for players whose SirenCurseData reports the curse, and
 * sends it to that player's client. The tick method either refills on water contact or drains by a
 * base rate scaled by getDrainMultiplier. It then recomputes the exhausted flag, runs
 * PlayerEffects.tick and sends a SyncThirstPacket. addThirst applies a one-off change through the
 * capability and also writes the saved data into the player's persistent tag.
 */
package com.garvador.changed_sirencourse.player;

import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.SyncThirstPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.network.PacketDistributor;

public final class ThirstManager {
    private static final float MAX_THIRST = 100f;
    private static final float MIN_THIRST = 0f;
    /**
     * At multiplier 1 this takes thirst from 100 to 0 in about 72000 calls to tick (100 /
     * 0.0013888889).
     */
    private static final float BASE_DRAIN_PER_TICK = 0.0013888889f;
    /**
     * Refills from 0 to 100 in about 4800 calls, fifteen times the base drain rate.
     */
    private static final float WATER_RECOVERY_PER_TICK = 0.020833334f;
    private static final float NETHER_MULTIPLIER = 3.0f;
    private static final float HOT_BIOME_MULTIPLIER = 1.5f;
    private static final float LAVA_MULTIPLIER = 1.06f;
    private static final int LAVA_RADIUS = 4;
    /**
     * The threshold is inclusive, so a thirst of exactly 8 counts as exhausted.
     */
    private static final float EXHAUSTION_THRESHOLD = 8f;

    private ThirstManager() {
    }

    public static void tick(ServerPlayer player, SirenCurseData data) {
        ThirstData thirst = data.getThirstData();

        // Uncursed players get the flag cleared and synced on every call, but thirst itself is
        // left as it is and no effects run.
        if (!data.isCursed()) {
            thirst.setExhausted(false);
            sync(player, thirst);
            return;
        }

        // A cursed but inactive player gets no change and no packet.
        if (!data.isActive()) {
            return;
        }

        // Creative players refill quickly instead of draining
        if (player.f_8941_.m_9295_()) {
            float refilledThirst = thirst.getThirst();
            if (refilledThirst < MAX_THIRST) {
                refilledThirst += 1.0f;
                if (refilledThirst > MAX_THIRST) {
                    refilledThirst = MAX_THIRST;
                }
                thirst.setThirst(refilledThirst);
            }
            // The flag is set from the new value, then forced off once thirst reaches 100; values
            // between 8 and 100 come out unexhausted either way.
            thirst.setExhausted(thirst.getThirst() <= EXHAUSTION_THRESHOLD);
            if (thirst.getThirst() >= MAX_THIRST) {
                thirst.setThirst(MAX_THIRST);
                thirst.setExhausted(false);
            }
            PlayerEffects.tick(player, thirst);
            sync(player, thirst);
            return;
        }

        if (SirenCurseManager.isWaterContact(player)) {
            float updatedThirst = thirst.getThirst();
            updatedThirst += WATER_RECOVERY_PER_TICK;
            if (updatedThirst > MAX_THIRST) {
                updatedThirst = MAX_THIRST;
            }
            thirst.setThirst(updatedThirst);
        } else {
            // Example: with all three factors, 1 × 3 × 1.5 × 1.06 = 4.77, so each call removes
            // about 0.0066 thirst.
            float multiplier = getDrainMultiplier(player);
            float updatedThirst = thirst.getThirst();
            updatedThirst -= BASE_DRAIN_PER_TICK * multiplier;
            if (updatedThirst < MIN_THIRST) {
                updatedThirst = MIN_THIRST;
            }
            thirst.setThirst(updatedThirst);
        }

        thirst.setExhausted(thirst.getThirst() <= EXHAUSTION_THRESHOLD);
        PlayerEffects.tick(player, thirst);
        sync(player, thirst);
    }

    public static void addThirst(ServerPlayer player, float amount) {
        // If the player has no SIREN_CURSE capability, the call does nothing.
        player.getCapability(SirenCurseCapability.SIREN_CURSE).ifPresent(data -> {
            if (!data.isCursed() || !data.isActive()) {
                return;
            }
            ThirstData thirst = data.getThirstData();
            float updatedThirst = thirst.getThirst();
            updatedThirst += amount;
            if (updatedThirst > MAX_THIRST) {
                updatedThirst = MAX_THIRST;
            }
            // Clamping on both sides lets a negative amount drain thirst without going below 0.
            if (updatedThirst < MIN_THIRST) {
                updatedThirst = MIN_THIRST;
            }
            thirst.setThirst(updatedThirst);
            thirst.setExhausted(updatedThirst <= EXHAUSTION_THRESHOLD);
            // Unlike tick, this stores data.save() under the SirenCurseData key of the player's
            // persistent tag right away.
            player.getPersistentData().m_128365_("SirenCurseData", data.save());
            sync(player, thirst);
        });
    }

    public static void sync(ServerPlayer player, ThirstData thirst) {
        // The packet goes to this one player only.
        ModPackets.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncThirstPacket(thirst.getThirst(), thirst.isExhausted())
        );
    }

    private static float getDrainMultiplier(ServerPlayer player) {
        float multiplier = 1.0f;

        // The factors multiply, so every matching condition stacks with the others.
        if (player.m_9236_().m_46472_() == Level.f_46429_) {
            multiplier *= NETHER_MULTIPLIER;
        }

        Biome biome = player.m_9236_().m_204166_(player.m_20183_()).m_203334_();
        if (biome.m_47554_() >= 1.0f) {
            multiplier *= HOT_BIOME_MULTIPLIER;
        }

        if (isNearLava(player)) {
            multiplier *= LAVA_MULTIPLIER;
        }

        return multiplier;
    }

    private static boolean isNearLava(ServerPlayer player) {
        BlockPos center = player.m_20183_();
        // Checks a 9 by 5 by 9 box (405 positions) around the player's block: ±LAVA_RADIUS
        // horizontally but only ±2 vertically. It stops at the first fluid in the
        // FluidTags.f_13132_ tag.
        for (int x = -LAVA_RADIUS; x <= LAVA_RADIUS; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -LAVA_RADIUS; z <= LAVA_RADIUS; z++) {
                    BlockPos probe = center.m_7918_(x, y, z);
                    if (player.m_9236_().m_6425_(probe).m_205070_(FluidTags.f_13132_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
