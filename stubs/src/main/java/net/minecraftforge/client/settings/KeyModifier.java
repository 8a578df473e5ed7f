// Stand-in for Forge's KeyModifier (Forge is not available here).
package net.minecraftforge.client.settings;

public enum KeyModifier { NONE }
