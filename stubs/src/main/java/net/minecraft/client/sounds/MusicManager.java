// Stand-in for Minecraft's MusicManager (Minecraft is not available here).
package net.minecraft.client.sounds;

public class MusicManager {
    public int stopCalls;

    public void m_120186_() { stopCalls++; }
}
