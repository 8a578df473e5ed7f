// Stand-in for Minecraft's Registry (Minecraft is not available here).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A duplicate id replaces the old value here, while Minecraft throws.
        ids.remove(byId.put(id, value));
        ids.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) {
        T v = byId.get(id);
        return v != null || defaultId == null ? v : byId.get(defaultId);
    }

    /**
     * An unknown value gives null even with a default id, while Minecraft's defaulted registry
     * returns the default id.
     */
    public ResourceLocation m_7981_(T value) { return ids.get(value); }

    public Optional<List<Holder<T>>> m_203431_(TagKey<T> tag) {
        List<Holder<T>> holders = new ArrayList<>();
        for (T v : tags.getOrDefault(tag, Set.of())) holders.add(Holder.direct(v, this));
        return holders.isEmpty() ? Optional.empty() : Optional.of(holders);
    }

    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public void bindTag(TagKey<T> tag, T value) { tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(value); }
    public boolean isIn(TagKey<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
}
