// Stand-in for Minecraft's RegistryAccess (Minecraft is not available here).
package net.minecraft.core;

public class RegistryAccess {
}
