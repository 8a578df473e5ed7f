// Stand-in for Minecraft's BlockPos (Minecraft is not available here).
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /**
     * Makes a new position even for a zero offset, where Minecraft returns the same instance.
     */
    @Override public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    @Override public BlockPos m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }
    @Override public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    @Override public BlockPos m_7494_() { return m_6630_(1); }
    @Override public BlockPos m_7495_() { return m_6630_(-1); }
}
