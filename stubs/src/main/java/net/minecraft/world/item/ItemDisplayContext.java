// Stand-in for Minecraft's ItemDisplayContext (Minecraft is not available here).
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, GUI, GROUND, FIXED }
