// Stand-in for Minecraft's Biome (Minecraft is not available here).
package net.minecraft.world.level.biome;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Biome {
    private final float baseTemperature;
    /**
     * Tags live on the biome here, not in the registry as in Minecraft.
     */
    public final Set<TagKey<Biome>> tags;

    @SafeVarargs
    public Biome(float baseTemperature, TagKey<Biome>... tags) {
        this.baseTemperature = baseTemperature;
        this.tags = Set.copyOf(java.util.Arrays.asList(tags));
    }

    public float m_47554_() { return baseTemperature; }
}
