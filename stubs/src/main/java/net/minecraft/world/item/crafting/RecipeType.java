// Stand-in for Minecraft's RecipeType (Minecraft is not available here).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
