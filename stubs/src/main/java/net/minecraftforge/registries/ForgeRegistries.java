// Stand-in for Forge's ForgeRegistries (Forge is not available here).
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    /**
     * Only a few of Forge's registries, each reduced to its key.
     */
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> Registries.ENTITY_TYPE;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = () -> Registries.RECIPE_TYPE;
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = () -> Registries.RECIPE_SERIALIZER;

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
