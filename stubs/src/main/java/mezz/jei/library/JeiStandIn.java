// Stand-in for JEI's runtime (JEI is not available here).
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.world.item.ItemStack;

public final class JeiStandIn {
    public static final List<IModPlugin> PLUGINS = new ArrayList<>();
    public static final List<IRecipeCategory<?>> CATEGORIES = new ArrayList<>();
    public static final Map<RecipeType<?>, List<Object>> RECIPES = new LinkedHashMap<>();
    public static final Map<RecipeType<?>, List<ItemStack>> CATALYSTS = new LinkedHashMap<>();

    public record Drawable(int width, int height, ItemStack stack) implements IDrawable {
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        public IDrawable createBlankDrawable(int w, int h) { return new Drawable(w, h, null); }
        public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(16, 16, stack); }
    };

    public static void start(Collection<Class<?>> pluginClasses) {
        PLUGINS.clear(); CATEGORIES.clear(); RECIPES.clear(); CATALYSTS.clear();
        for (Class<?> c : pluginClasses) {
            try {
                PLUGINS.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        IJeiHelpers helpers = () -> GUI_HELPER;
        IRecipeCategoryRegistration cats = new IRecipeCategoryRegistration() {
            public void addRecipeCategories(IRecipeCategory<?>... c) { CATEGORIES.addAll(Arrays.asList(c)); }
            public IJeiHelpers getJeiHelpers() { return helpers; }
        };
        IRecipeRegistration recipes = new IRecipeRegistration() {
            public <T> void addRecipes(RecipeType<T> type, List<T> list) { RECIPES.computeIfAbsent(type, k -> new ArrayList<>()).addAll(list); }
        };
        IRecipeCatalystRegistration catalysts = (stack, types) -> {
            for (RecipeType<?> t : types) CATALYSTS.computeIfAbsent(t, k -> new ArrayList<>()).add(stack);
        };
        PLUGINS.forEach(p -> p.registerCategories(cats));
        PLUGINS.forEach(p -> p.registerRecipes(recipes));
        PLUGINS.forEach(p -> p.registerRecipeCatalysts(catalysts));
    }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> stacks = new ArrayList<>();
        public boolean standardBackground, outputBackground;

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        public IRecipeSlotBuilder setStandardSlotBackground() { standardBackground = true; return this; }
        public IRecipeSlotBuilder setOutputSlotBackground() { outputBackground = true; return this; }
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> s) { stacks.addAll(s); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack s) { stacks.add(s); return this; }
    }

    /**
     * Records slots instead of drawing them, and always hands setRecipe a focus group with no
     * members where JEI would pass the player's actual focuses.
     */
    public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> { Slot s = new Slot(role, x, y); slots.add(s); return s; };
        category.setRecipe(builder, recipe, new IFocusGroup() {});
        return slots;
    }
}
