// Stand-in for Minecraft's Axis (Minecraft is not available here).
package com.mojang.math;

public final class Axis {
    public static final Axis f_252529_ = new Axis("XP");
    public static final Axis f_252436_ = new Axis("YP");
    private final String name;

    private Axis(String name) { this.name = name; }

    /**
     * Returns a named record, not Minecraft's Quaternionf.
     */
    public Rotation m_252977_(float degrees) { return new Rotation(name, degrees); }

    public record Rotation(String axis, float degrees) {
        @Override public String toString() { return axis + " " + degrees; }
    }
}
