// Stand-in for Minecraft's CollisionContext (Minecraft is not available here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
