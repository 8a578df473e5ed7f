// Stand-in for Minecraft's Vec3i (Minecraft is not available here).
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public Vec3i m_7918_(int dx, int dy, int dz) { return new Vec3i(x + dx, y + dy, z + dz); }
    public Vec3i m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }
    public Vec3i m_6630_(int n) { return m_7918_(0, n, 0); }
    public Vec3i m_7494_() { return m_6630_(1); }
    public Vec3i m_7495_() { return m_6630_(-1); }

    @Override public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }
    /**
     * Multiplies by 31 twice here, while Minecraft's Vec3i uses (y + z * 31) * 31 + x, so the
     * hashes differ.
     */
    @Override public int hashCode() { return (y + z * 31) * 31 * 31 + x; }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
