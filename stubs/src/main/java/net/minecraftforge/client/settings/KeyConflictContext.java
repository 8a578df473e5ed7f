// Stand-in for Forge's KeyConflictContext (Forge is not available here).
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
