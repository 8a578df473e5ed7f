// Stand-in for Minecraft's Fluid (Minecraft is not available here).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final int tickDelay;
    private final FluidState state;

    protected Fluid(int tickDelay, boolean empty) {
        this.tickDelay = tickDelay;
        this.state = new FluidState(this, !empty);
    }

    public FluidState m_76145_() { return state; }
    /**
     * Fixed per fluid; Minecraft's lava depends on the level.
     */
    public int m_6718_(LevelReader level) { return tickDelay; }
}
