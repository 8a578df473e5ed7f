// Stand-in for Minecraft's TextureManager (Minecraft is not available here).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public AbstractTexture m_118506_(ResourceLocation id) { return textures.computeIfAbsent(id, k -> new AbstractTexture()); }
}
