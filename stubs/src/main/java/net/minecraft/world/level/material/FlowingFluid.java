// Stand-in for Minecraft's FlowingFluid (Minecraft is not available here).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    FlowingFluid(int tickDelay) { super(tickDelay, false); }

    public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
