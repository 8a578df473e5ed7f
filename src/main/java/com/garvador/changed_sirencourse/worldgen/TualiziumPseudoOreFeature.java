/*
 * Places a short vein of ModBlocks.TUALIZIUM_PSEUDO_ORE beneath a floor column. m_142674_ reads
 * the OCEAN_FLOOR_WG height at the origin's column and checks the block one below it with
 * isOceanFloorBlock. It then descends past sediment with findRockLayerStart and random-walks from
 * there, writing ore only where isValidOreTarget accepts. isSediment is shared by the descent and
 * the target check, so a vein never replaces those blocks.
 */
package com.garvador.changed_sirencourse.worldgen;

import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class TualiziumPseudoOreFeature extends Feature<NoneFeatureConfiguration> {
    private static final int MIN_VEIN_SIZE = 2;
    private static final int MAX_VEIN_SIZE = 6;

    public TualiziumPseudoOreFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        LevelAccessor level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        int floorY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, origin.m_123341_(), origin.m_123343_());
        // surfaceY is one below the reported OCEAN_FLOOR_WG height; it also caps the walk later,
        // and a false return means nothing was placed.
        int surfaceY = floorY - 1;
        if (surfaceY <= level.m_141937_()) {
            return false;
        }

        BlockPos surfacePos = new BlockPos(origin.m_123341_(), surfaceY, origin.m_123343_());
        if (!isOceanFloorBlock(level, surfacePos)) {
            return false;
        }

        // If every block from surfaceY down is sediment, findRockLayerStart returns m_141937_
        // itself, which this check rejects.
        int oreY = findRockLayerStart(level, surfacePos);
        if (oreY <= level.m_141937_()) {
            return false;
        }

        BlockPos start = new BlockPos(origin.m_123341_(), oreY, origin.m_123343_());
        if (!isValidOreTarget(level, start)) {
            return false;
        }

        // veinSize counts walk steps, not placed blocks: a draw of 3 gives 2 + 3 = 5 steps, and
        // steps landing on rejected blocks write nothing.
        int veinSize = MIN_VEIN_SIZE + random.m_188503_(MAX_VEIN_SIZE - MIN_VEIN_SIZE + 1);
        BlockPos current = start;
        int placed = 0;

        for (int i = 0; i < veinSize; i++) {
            if (isValidOreTarget(level, current)) {
                // placed grows only when a block is written, so it can end below veinSize.
                level.m_7731_(current, ModBlocks.TUALIZIUM_PSEUDO_ORE.get().m_49966_(), 3);
                placed++;
            }

            // Random walk that never moves upward and stays below the sea floor surface
            int dx = random.m_188503_(3) - 1;
            int dy = random.m_188503_(3) - 1;
            int dz = random.m_188503_(3) - 1;
            if (dy > 0) {
                dy = 0;
            }
            current = current.m_7918_(dx, dy, dz);
            // This is reached when the rock layer starts at surfaceY itself and dy is 0, so the
            // step stays on that row; m_7495_ then shifts current.
            if (current.m_123342_() >= surfaceY) {
                current = current.m_7495_();
            }
            // Because dy is never positive, later steps stay at or below this height, where
            // isValidOreTarget would reject every position.
            if (current.m_123342_() <= level.m_141937_()) {
                break;
            }
        }

        // Success needs at least MIN_VEIN_SIZE written blocks; a walk that wrote one block returns
        // false, but that block remains in the level.
        return placed >= MIN_VEIN_SIZE;
    }

    private static boolean isOceanFloorBlock(LevelAccessor level, BlockPos pos) {
        // The fluid is read at pos.m_7494_() rather than pos, so the floor block is judged by the
        // fluid at that neighbouring position.
        if (!level.m_6425_(pos.m_7494_()).m_76170_()) {
            return false;
        }
        Block block = level.m_8055_(pos).m_60734_();
        return block != Blocks.f_50016_ && block != Blocks.f_50752_;
    }

    private static int findRockLayerStart(LevelAccessor level, BlockPos surfacePos) {
        // Scans downward from surfacePos inclusive and returns the first y whose block is not
        // sediment, stopping before m_141937_.
        for (int y = surfacePos.m_123342_(); y > level.m_141937_(); y--) {
            BlockPos pos = new BlockPos(surfacePos.m_123341_(), y, surfacePos.m_123343_());
            Block block = level.m_8055_(pos).m_60734_();
            if (!isSediment(block)) {
                return y;
            }
        }
        return level.m_141937_();
    }

    private static boolean isSediment(Block block) {
        return block == Blocks.f_49992_
                || block == Blocks.f_49994_
                || block == Blocks.f_49993_
                || block == Blocks.f_50129_
                || block == Blocks.f_50062_
                || block == Blocks.f_50394_;
    }

    private static boolean isValidOreTarget(LevelAccessor level, BlockPos pos) {
        if (pos.m_123342_() <= level.m_141937_()) {
            return false;
        }
        if (!level.m_6425_(pos).m_76178_()) {
            return false;
        }
        Block block = level.m_8055_(pos).m_60734_();
        if (block == Blocks.f_50752_) {
            return false;
        }
        if (block == Blocks.f_50016_) {
            return false;
        }
        if (isSediment(block)) {
            return false;
        }
        // After the excluded blocks above, final acceptance depends on m_60815_ of the block
        // state.
        return level.m_8055_(pos).m_60815_();
    }
}
