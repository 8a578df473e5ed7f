// Stand-in for Minecraft's StructureTemplate (Minecraft is not available here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private Vec3i size = BlockPos.f_121853_;

    public void setSize(Vec3i size) { this.size = size; }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public Vec3i m_163801_() { return size; }

    /**
     * Ignores the settings and gives null NBT, unlike Minecraft, which applies the settings'
     * rotation and mirror to positions.
     */
    public List<StructureBlockInfo> m_74603_(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> out = new ArrayList<>();
        blocks.forEach((p, s) -> {
            if (s.m_60713_(block)) out.add(new StructureBlockInfo(offset.m_7918_(p.m_123341_(), p.m_123342_(), p.m_123343_()), s, null));
        });
        return out;
    }

    public void placeInWorld(Level level, BlockPos offset, StructurePlaceSettings settings) {
        blocks.forEach((local, state) -> {
            StructureBlockInfo original = new StructureBlockInfo(local, state, null);
            BlockPos pos = offset.m_7918_(local.m_123341_(), local.m_123342_(), local.m_123343_());
            StructureBlockInfo current = new StructureBlockInfo(pos, state, null);
            for (StructureProcessor p : settings.processors) {
                if (current == null) break;
                current = p.process(level, offset, pos, original, current, settings, this);
            }
            // Flag 2 is fixed here; Minecraft passes the caller's flags.
            if (current != null) level.m_7731_(current.f_74675_(), current.f_74676_(), 2);
        });
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, CompoundTag nbt) {}
}
