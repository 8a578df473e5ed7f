// Stand-in for Minecraft's LootContext (Minecraft is not available here).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class LootContext {
    private final ResourceLocation queriedTableId;

    /**
     * The level is discarded; Minecraft's context exposes it.
     */
    public LootContext(ResourceLocation queriedTableId, ServerLevel level) {
        this.queriedTableId = queriedTableId;
    }

    public ResourceLocation getQueriedLootTableId() { return queriedTableId; }
}
