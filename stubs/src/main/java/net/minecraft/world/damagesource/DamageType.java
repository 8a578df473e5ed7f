// Stand-in for Minecraft's DamageType (Minecraft is not available here).
package net.minecraft.world.damagesource;

public final class DamageType {
}
