/*
 * Registers the mod's items: three named ones as fields, then one BlockItem for each ModBlocks
 * entry in the static block. Java runs the field initializers before the static block, so the
 * named items come first in ITEMS and in the creative tab built from it. Each supplier builds its
 * item only when the registry asks for it.
 */
package com.garvador.changed_sirencourse.item;

import com.garvador.changed_sirencourse.item.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "changed_siren_course");

    /**
     * Repairs tools of TualiziumTier.
     */
    public static final RegistryObject<Item> TUALIZIUM_INGOT = ITEMS.register("tualizium_ingot",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> TUALIZIUM_TRIDENT = ITEMS.register("tualizium_trident",
            () -> new TualiziumTridentItem(new Item.Properties().m_41487_(1)));

    /**
     * Added to shipwreck chests by ShipwreckSirenMixtureModifier.
     */
    public static final RegistryObject<Item> SIREN_MIXTURE = ITEMS.register("siren_mixture",
            () -> new Item(new Item.Properties()));

    static {
        // One BlockItem per block, under the block's own id.
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // Reading ModBlocks.BLOCKS loads ModBlocks first, so all its blocks are registered
            // before this loop runs. Using the id path makes each item id equal to its block's id,
            // which ModLoadTest checks.
            ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    private ModItems() {}
}
