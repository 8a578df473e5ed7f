// Stand-in for Minecraft's AbstractTexture (Minecraft is not available here).
package net.minecraft.client.renderer.texture;

public class AbstractTexture {
    public boolean blur, mipmap;

    public void m_117960_(boolean blur, boolean mipmap) {
        this.blur = blur;
        this.mipmap = mipmap;
    }
}
