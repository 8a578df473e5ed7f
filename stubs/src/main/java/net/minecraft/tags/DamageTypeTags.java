// Stand-in for Minecraft's DamageTypeTags (Minecraft is not available here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only two of Minecraft's damage type tags exist here.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = create("is_fire");
    public static final TagKey<DamageType> f_268415_ = create("is_explosion");

    private static TagKey<DamageType> create(String name) { return TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation(name)); }
}
