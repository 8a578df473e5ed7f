/*
 * Adds a small ore deposit to some newly generated chunks when they load on the server.
 * onChunkLoad skips chunks already seen for a level and queues generateTualizium on the executor
 * from level.m_7654_(). That method seeds a random source from the chunk, picks a column, and
 * requires a biome tag and a one-in-ten roll. It then finds the highest host block at or below
 * level.m_5736_() and grows a vein beneath it with placeDeposit. Every written block lies in the
 * same chunk and replaces a block that passes isValidDepositHost.
 */
package com.garvador.changed_sirencourse.worldgen;

import com.garvador.changed_sirencourse.item.block.ModBlocks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TualiziumChunkGeneration {
    private static final Logger LOGGER = LoggerFactory.getLogger("ChangedSirenCourse");
    private static final int MIN_ORE_BLOCKS = 2;
    private static final int MAX_ORE_BLOCKS = 9;
    private static final int DEPOSIT_CHANCE = 10;
    /**
     * The column is drawn from local 2 to 13, keeping it at least 2 blocks from each chunk edge.
     */
    private static final int MIN_LOCAL_COORD = 2;
    private static final int MAX_LOCAL_COORD = 13;
    /**
     * Keys hold only chunk x/z, so each level has its own set. A set goes when its level does, so
     * another world or dimension at the same coordinates is handled too.
     */
    private static final Map<ServerLevel, Set<Long>> PROCESSED_CHUNKS = new WeakHashMap<>();

    private TualiziumChunkGeneration() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!event.isNewChunk()) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        ChunkAccess chunk = event.getChunk();
        ChunkPos chunkPos = chunk.m_7697_();
        long chunkKey = chunkPos.m_45588_();
        // A chunk already in this level's set returns here, so a repeated load event for the same
        // coordinates never places a second deposit.
        if (!PROCESSED_CHUNKS.computeIfAbsent(level, key -> new HashSet<>()).add(chunkKey)) {
            return;
        }

        // The work is deferred to the executor instead of running inside the event; any throwable
        // is logged with the chunk coordinates rather than passed on.
        level.m_7654_().execute(() -> {
            try {
                generateTualizium(level, chunk);
            } catch (Throwable throwable) {
                LOGGER.error("Tualizium generation failed in chunk {}, {}", chunkPos.f_45578_, chunkPos.f_45579_, throwable);
            }
        });
    }

    private static void generateTualizium(ServerLevel level, ChunkAccess chunk) {
        ChunkPos chunkPos = chunk.m_7697_();
        // The seed depends only on level.m_7328_() and the chunk coordinates, so a chunk gets the
        // same draws each time. The order of the random calls below fixes the result, and
        // reordering them changes where deposits land.
        long seed = level.m_7328_() ^ chunkPos.f_45578_ * 341873128712L ^ chunkPos.f_45579_ * 132897987541L;
        RandomSource random = RandomSource.m_216335_(seed);

        // A bound of 12 (13 − 2 + 1) plus the offset of 2 covers local coordinates 2 to 13.
        int localX = MIN_LOCAL_COORD + random.m_188503_(MAX_LOCAL_COORD - MIN_LOCAL_COORD + 1);
        int localZ = MIN_LOCAL_COORD + random.m_188503_(MAX_LOCAL_COORD - MIN_LOCAL_COORD + 1);
        int worldX = chunkPos.m_45604_() + localX;
        int worldZ = chunkPos.m_45605_() + localZ;
        BlockPos biomePos = new BlockPos(worldX, level.m_5736_(), worldZ);
        // The biome is read at height level.m_5736_() in the chosen column; a failed tag check
        // returns before the deposit roll is drawn.
        if (!level.m_204166_(biomePos).m_203656_(BiomeTags.f_207603_)) {
            return;
        }

        // Only a roll of 0 out of 10 continues, so about one in ten chunks that pass the biome
        // check get a deposit.
        if (random.m_188503_(DEPOSIT_CHANCE) != 0) {
            return;
        }

        int surfaceY = findActualOceanFloor(chunk, localX, localZ, level.m_5736_());
        if (surfaceY == Integer.MIN_VALUE) {
            return;
        }

        // The deposit starts one block below the found host, and that block must itself be a host
        // and lie above level.m_141937_().
        int targetY = surfaceY - 1;
        if (targetY <= level.m_141937_()) {
            return;
        }

        BlockPos target = new BlockPos(worldX, targetY, worldZ);
        BlockState targetState = chunk.m_8055_(new BlockPos(localX, targetY, localZ));
        if (!isValidDepositHost(targetState)) {
            return;
        }

        // The size ranges from 2 to 9 blocks and is a target, not a guarantee.
        int size = MIN_ORE_BLOCKS + random.m_188503_(MAX_ORE_BLOCKS - MIN_ORE_BLOCKS + 1);

        placeDeposit(level, chunk, target, size, random);
    }

    /**
     * Scans down from seaLevel to the chunk's lowest y and returns the first host;
     * Integer.MIN_VALUE means the column has none.
     */
    private static int findActualOceanFloor(ChunkAccess chunk, int localX, int localZ, int seaLevel) {
        for (int y = seaLevel; y >= chunk.m_141937_(); y--) {
            BlockState state = chunk.m_8055_(new BlockPos(localX, y, localZ));
            if (isValidDepositHost(state)) {
                return y;
            }
        }
        return Integer.MIN_VALUE;
    }

    private static int placeDeposit(ServerLevel level, ChunkAccess chunk, BlockPos start, int size, RandomSource random) {
        BlockState oreState = ModBlocks.TUALIZIUM_PSEUDO_ORE.get().m_49966_();
        Set<BlockPos> vein = new HashSet<>();
        vein.add(start);

        // Growth stops at the target size or after size × 16 attempts; for size 5 that is 80
        // tries, so a cramped spot can leave the vein smaller.
        for (int i = 0; i < size * 16 && vein.size() < size; i++) {
            BlockPos[] positions = vein.toArray(new BlockPos[0]);
            BlockPos base = positions[random.m_188503_(positions.length)];
            // Each axis moves by -1, 0 or 1 from a random existing vein block, so the vein stays
            // connected through faces, edges or corners.
            BlockPos candidate = base.m_7918_(random.m_188503_(3) - 1, random.m_188503_(3) - 1, random.m_188503_(3) - 1);

            // Only positions strictly below the start are accepted, which leaves the start as the
            // single vein block at its height.
            if (candidate.m_123342_() >= start.m_123342_() || candidate.m_123342_() <= level.m_141937_()) {
                continue;
            }

            // Shifting right by 4 gives chunk coordinates, so candidates outside this chunk are
            // dropped and every write stays in the chunk being processed.
            if ((candidate.m_123341_() >> 4) != chunk.m_7697_().f_45578_ || (candidate.m_123343_() >> 4) != chunk.m_7697_().f_45579_) {
                continue;
            }

            int dx = candidate.m_123341_() - start.m_123341_();
            int dy = candidate.m_123342_() - start.m_123342_();
            int dz = candidate.m_123343_() - start.m_123343_();
            // Keep the vein within a radius of 3 blocks around the start
            if (dx * dx + dy * dy + dz * dz <= 9) {
                // Masking with 15 turns world x and z into the chunk's local range of 0 to 15.
                BlockPos localPos = new BlockPos(candidate.m_123341_() & 15, candidate.m_123342_(), candidate.m_123343_() & 15);
                BlockState current = chunk.m_8055_(localPos);
                if (isValidDepositHost(current)) {
                    vein.add(candidate);
                }
            }
        }

        int placed = 0;
        // Hosts are checked again at write time; the start is always in the set, and the returned
        // count is the number of blocks actually replaced.
        for (BlockPos pos : vein) {
            BlockPos localPos = new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
            BlockState current = chunk.m_8055_(localPos);
            if (!isValidDepositHost(current)) {
                continue;
            }

            chunk.m_6978_(localPos, oreState, false);
            placed++;
        }

        return placed;
    }

    private static boolean isValidDepositHost(BlockState state) {
        // A state counts as a host only if it fails m_60795_, has a fluid state passing m_76178_,
        // and passes m_60815_.
        return !state.m_60795_() && state.m_60819_().m_76178_() && state.m_60815_();
    }
}
