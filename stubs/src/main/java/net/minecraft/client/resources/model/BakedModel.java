// Stand-in for Minecraft's BakedModel (Minecraft is not available here).
package net.minecraft.client.resources.model;

import net.minecraft.world.item.ItemStack;

public record BakedModel(ItemStack stack) {}
