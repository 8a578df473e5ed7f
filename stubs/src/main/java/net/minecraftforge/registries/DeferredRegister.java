// Stand-in for Forge's DeferredRegister (Forge is not available here).
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached, registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // Duplicate names are not rejected here; Forge throws on them.
        if (registered) throw new IllegalStateException("Cannot register new entries after the registry phase");
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) obj, sup);
        return obj;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        bus.addListener(this::addEntries);
    }

    /**
     * Fills entries on any RegisterEvent; Forge acts only on the event for this register's
     * registry.
     */
    private void addEntries(RegisterEvent event) {
        registered = true;
        Registry<T> registry = BuiltInRegistries.byKey(key);
        // Creates a missing registry; Forge requires makeRegistry for that.
        if (registry == null) {
            registry = new Registry<>(key);
            BuiltInRegistries.addRegistry(registry);
        }
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet())
            e.getKey().set(registry.register(e.getKey().getId(), e.getValue().get()));
    }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }
}
