// Stand-in for Minecraft's EntityDataSerializer (Minecraft is not available here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
