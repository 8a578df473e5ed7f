// Stand-in for Minecraft's RenderSystem (Minecraft is not available here).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
}
