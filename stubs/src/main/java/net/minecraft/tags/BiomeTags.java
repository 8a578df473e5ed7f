// Stand-in for Minecraft's BiomeTags (Minecraft is not available here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Only three of Minecraft's many biome tags exist here.
 */
public final class BiomeTags {
    public static final TagKey<Biome> f_207603_ = create("is_ocean");
    public static final TagKey<Biome> f_207604_ = create("is_beach");
    public static final TagKey<Biome> f_207605_ = create("is_river");

    private static TagKey<Biome> create(String name) { return TagKey.m_203882_(Registries.BIOME, new ResourceLocation(name)); }
}
