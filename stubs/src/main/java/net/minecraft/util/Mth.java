// Stand-in for Minecraft's Mth (Minecraft is not available here).
package net.minecraft.util;

public final class Mth {

    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /**
     * Exact Math.sin, unlike Minecraft's lookup-table approximation.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
}
