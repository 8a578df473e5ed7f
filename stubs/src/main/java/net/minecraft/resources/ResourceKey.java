// Stand-in for Minecraft's ResourceKey (Minecraft is not available here).
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();
    /**
     * Holds the joined text of registry and location, while Minecraft's key keeps the registry
     * name as a field of its own.
     */
    private final String name;
    private final ResourceLocation location;

    private ResourceKey(String name, ResourceLocation location) {
        this.name = name;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> of(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) INTERNED.computeIfAbsent(registry + " / " + location, k -> new ResourceKey<>(k, location));
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return of(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return of(new ResourceLocation("root"), location); }
    @Override public String toString() { return "ResourceKey[" + name + "]"; }
}
