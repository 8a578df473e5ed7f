// Stand-in for Minecraft's Clearable (Minecraft is not available here).
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
