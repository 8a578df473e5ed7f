// Stand-in for Minecraft's StructureProcessor (Minecraft is not available here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public abstract class StructureProcessor {
    /**
     * This is abstract here, whereas in Forge it has a body that defaults to processBlock.
     */
    public abstract StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos,
            StructureTemplate.StructureBlockInfo original, StructureTemplate.StructureBlockInfo current,
            StructurePlaceSettings settings, StructureTemplate template);

    protected abstract StructureProcessorType<?> m_6953_();
}
