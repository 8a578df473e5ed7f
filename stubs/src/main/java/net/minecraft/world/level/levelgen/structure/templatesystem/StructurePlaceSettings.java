// Stand-in for Minecraft's StructurePlaceSettings (Minecraft is not available here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

public class StructurePlaceSettings {
    final List<StructureProcessor> processors = new ArrayList<>();
    /**
     * Stored only; Minecraft's placement reads this flag, but nothing in this stub does.
     */
    private boolean keepLiquids = true;

    public StructurePlaceSettings m_163782_(boolean keepLiquids) {
        this.keepLiquids = keepLiquids;
        return this;
    }

    public StructurePlaceSettings addProcessor(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }
}
