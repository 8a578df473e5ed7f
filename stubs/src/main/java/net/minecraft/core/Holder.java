// Stand-in for Minecraft's Holder (Minecraft is not available here).
package net.minecraft.core;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Holder<T> {
    private final T value;
    private final Registry<T> registry;

    private Holder(T value, Registry<T> registry) {
        this.value = value;
        this.registry = registry;
    }

    public static <T> Holder<T> direct(T value, Registry<T> registry) { return new Holder<>(value, registry); }
    public static <T> Holder<T> direct(T value) { return new Holder<>(value, null); }
    public T m_203334_() { return value; }

    public boolean m_203656_(TagKey<T> tag) {
        if (registry != null) return registry.isIn(tag, value);
        // Minecraft's direct holders match no tag, but here a biome's own tags count.
        return value instanceof Biome b && b.tags.contains(tag);
    }
}
