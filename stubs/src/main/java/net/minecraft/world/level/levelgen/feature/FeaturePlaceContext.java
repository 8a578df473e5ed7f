// Stand-in for Minecraft's FeaturePlaceContext (Minecraft is not available here).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public record FeaturePlaceContext<FC>(LevelAccessor m_159774_, BlockPos m_159777_, RandomSource m_225041_) {}
