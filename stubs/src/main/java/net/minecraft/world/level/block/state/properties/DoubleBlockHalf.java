// Stand-in for Minecraft's DoubleBlockHalf (Minecraft is not available here).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { UPPER, LOWER }
