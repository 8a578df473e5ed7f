/*
 * A global loot modifier that appends one siren mixture stack to the loot of vanilla shipwreck
 * chest tables and returns every other table's loot unchanged. It has no settings, so its codec
 * just builds a new instance.
 */
package com.garvador.changed_sirencourse.loot;

import com.garvador.changed_sirencourse.item.ModItems;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Adds one siren mixture to every shipwreck chest (supply, map and treasure).
 */
public class ShipwreckSirenMixtureModifier implements IGlobalLootModifier {
    public static final Codec<ShipwreckSirenMixtureModifier> CODEC = Codec.unit(ShipwreckSirenMixtureModifier::new);

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ResourceLocation table = context.getQueriedLootTableId();
        // Both parts must match: minecraft:chests/shipwreck_supply passes, while another namespace
        // or the path chests/shipwreck without the underscore does not.
        if (table.m_135827_().equals("minecraft") && table.m_135815_().startsWith("chests/shipwreck_")) {
            generatedLoot.add(new ItemStack(ModItems.SIREN_MIXTURE.get()));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
