// Stand-in for Minecraft's NoneFeatureConfiguration (Minecraft is not available here).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration {
    public static final Codec<NoneFeatureConfiguration> f_67815_ = Codec.unit(new NoneFeatureConfiguration());
}
