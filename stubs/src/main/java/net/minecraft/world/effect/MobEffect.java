// Stand-in for Minecraft's MobEffect (Minecraft is not available here).
package net.minecraft.world.effect;

public class MobEffect {
}
