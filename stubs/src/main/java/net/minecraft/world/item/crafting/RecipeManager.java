// Stand-in for Minecraft's RecipeManager (Minecraft is not available here).
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.Container;

public class RecipeManager {
    /**
     * A plain list, so a recipe added twice stays twice, unlike Minecraft, which keys recipes by
     * id.
     */
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : recipes) if (r.m_6671_() == type) out.add((T) r);
        return out;
    }
}
