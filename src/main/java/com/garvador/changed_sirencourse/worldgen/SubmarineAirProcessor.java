/*
 * Filters template blocks during placement so that only enclosed pockets of the Blocks.f_50016_
 * block are placed, while pockets connected to the template's outer faces are dropped. For each
 * template it computes once, and caches, the set of positions reachable from the bounding box
 * faces through that block. process looks up each such block's original position in that set and
 * returns null to skip it. Blocks of any other kind pass through unchanged.
 */
package com.garvador.changed_sirencourse.worldgen;

import com.mojang.serialization.Codec;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SubmarineAirProcessor extends StructureProcessor {
    public static final Codec<SubmarineAirProcessor> CODEC = Codec.unit(SubmarineAirProcessor::new);
    /**
     * Weak keys let an entry go once its template is no longer referenced elsewhere; the
     * synchronized wrapper serialises access to the shared map.
     */
    private static final Map<StructureTemplate, Set<BlockPos>> EXTERIOR_AIR_CACHE = Collections.synchronizedMap(new WeakHashMap<>());

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos,
                                                        StructureTemplate.StructureBlockInfo originalBlockInfo,
                                                        StructureTemplate.StructureBlockInfo currentBlockInfo,
                                                        StructurePlaceSettings settings,
                                                        StructureTemplate template) {
        settings.m_163782_(false);

        if (!originalBlockInfo.f_74676_().m_60713_(Blocks.f_50016_)) {
            return currentBlockInfo;
        }

        // computeIfAbsent runs the flood fill only on the first lookup for a template; later
        // blocks of the same template reuse the stored set.
        Set<BlockPos> exteriorAir = EXTERIOR_AIR_CACHE.computeIfAbsent(template, SubmarineAirProcessor::calculateExteriorAir);

        // Air connected to the outside is skipped so the surrounding water stays; enclosed air is kept
        if (exteriorAir.contains(originalBlockInfo.f_74675_())) {
            return null;
        }

        return currentBlockInfo;
    }

    // Flood-fills from air blocks on the template's bounding box faces through connected air
    private static Set<BlockPos> calculateExteriorAir(StructureTemplate template) {
        StructurePlaceSettings settings = new StructurePlaceSettings();
        Set<BlockPos> allAir = new HashSet<>();

        // Positions come from fresh default settings, so the set stays in the template's own
        // coordinates whatever the settings of the current placement are.
        for (StructureTemplate.StructureBlockInfo info : template.m_74603_(BlockPos.f_121853_, settings, Blocks.f_50016_)) {
            allAir.add(info.f_74675_());
        }

        Set<BlockPos> exteriorAir = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        Vec3i size = template.m_163801_();
        // Sizes are counts, so the last index is the size minus 1; a template 5 wide has x from 0
        // to 4.
        int maxX = size.m_123341_() - 1;
        int maxY = size.m_123342_() - 1;
        int maxZ = size.m_123343_() - 1;

        for (BlockPos pos : allAir) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            // Seeds the search with every such block lying on any of the six faces; add returning
            // false keeps a position from entering the queue twice.
            if ((x == 0 || x == maxX || y == 0 || y == maxY || z == 0 || z == maxZ) && exteriorAir.add(pos)) {
                queue.add(pos);
            }
        }

        Direction[] directions = {
                Direction.NORTH,
                Direction.SOUTH,
                Direction.EAST,
                Direction.WEST,
                Direction.UP,
                Direction.DOWN
        };

        while (!queue.isEmpty()) {
            BlockPos current = queue.removeFirst();
            for (Direction direction : directions) {
                BlockPos next = current.m_121945_(direction);
                // Only positions in allAir spread the fill, so other blocks bound it, and an inner
                // pocket with no path to a face never joins the set.
                if (allAir.contains(next) && exteriorAir.add(next)) {
                    queue.addLast(next);
                }
            }
        }

        return exteriorAir;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return ModStructureProcessors.SUBMARINE_AIR.get();
    }
}
