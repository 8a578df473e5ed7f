// Stand-in for Minecraft's StructureProcessorType (Minecraft is not available here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> m_6231_();
}
