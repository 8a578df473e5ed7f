// Stand-in for Forge's IForgeRegistry (Forge is not available here).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    default V getValue(ResourceLocation id) {
        Registry<V> r = BuiltInRegistries.byKey(getRegistryKey());
        // Null while no registry exists for this key.
        return r == null ? null : r.m_7745_(id);
    }
}
