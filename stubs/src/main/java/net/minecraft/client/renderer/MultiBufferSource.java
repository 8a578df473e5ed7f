// Stand-in for Minecraft's MultiBufferSource (Minecraft is not available here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
