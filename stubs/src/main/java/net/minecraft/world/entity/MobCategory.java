// Stand-in for Minecraft's MobCategory (Minecraft is not available here).
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
