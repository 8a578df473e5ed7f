// Stand-in for Minecraft's InputConstants (Minecraft is not available here).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
