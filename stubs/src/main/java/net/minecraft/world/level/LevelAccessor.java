// Stand-in for Minecraft's LevelAccessor (Minecraft is not available here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
