// Stand-in for the Changed mod's ChangedBlocks (Changed is not available here).
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers only three plain wall blocks with default properties, skipping any id already present,
 * unlike the Changed mod, which registers many blocks with their own behaviour.
 */
public final class ChangedBlocks {
    public static void registerAll() {
        for (String path : new String[] {"wall_blue_tiled", "wall_lightred", "wall_white"}) {
            ResourceLocation id = new ResourceLocation("changed", path);
            if (BuiltInRegistries.BLOCK.m_7745_(id) == null) BuiltInRegistries.BLOCK.register(id, new Block(BlockBehaviour.Properties.m_284310_()));
        }
    }
}
