// Stand-in for Minecraft's BuiltInRegistries (Minecraft is not available here).
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();
    /**
     * These registries start empty here, unlike Minecraft, which fills them with the vanilla
     * entries at bootstrap.
     */
    public static final Registry<Block> BLOCK = reg(Registries.BLOCK);
    public static final Registry<Item> f_257033_ = addRegistry(new Registry<>(Registries.ITEM, new ResourceLocation("air")));
    public static final Registry<Fluid> FLUID = reg(Registries.FLUID);
    public static final Registry<SoundEvent> SOUND_EVENT = reg(Registries.f_256840_);
    public static final Registry<EntityType<?>> ENTITY_TYPE = reg(Registries.ENTITY_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = reg(Registries.RECIPE_SERIALIZER);

    private static <T> Registry<T> reg(ResourceKey<Registry<T>> key) { return addRegistry(new Registry<>(key)); }

    public static <R extends Registry<?>> R addRegistry(R registry) {
        BY_KEY.put(registry.key(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<?>> key) { return (Registry<T>) BY_KEY.get(key); }
}
