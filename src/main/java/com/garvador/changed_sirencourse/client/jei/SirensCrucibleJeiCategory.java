/*
 * Lays out one crucible recipe for JEI on a 176 by 110 blank area: up to four input slots in a 2x2
 * grid, an output slot to the right, and a hand-drawn arrow and framed item. setRecipe places the
 * slots that JEI fills and draws. draw adds only fixed decoration that does not depend on the
 * recipe.
 */
package com.garvador.changed_sirencourse.client.jei;

import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.recipe.CrucibleShapedRecipe;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SirensCrucibleJeiCategory implements IRecipeCategory<CrucibleShapedRecipe> {

    private final IDrawable background;
    private final IDrawable icon;

    public SirensCrucibleJeiCategory(IGuiHelper guiHelper) {
        // getWidth and getHeight return this same 176 by 110 size, so the background and the
        // reported bounds agree.
        this.background = guiHelper.createBlankDrawable(176, 110);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.SIRENS_CRUCIBLE.get()));
    }

    @Override
    public RecipeType<CrucibleShapedRecipe> getRecipeType() {
        return ChangedSirenCourseJeiPlugin.CRUCIBLE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.changed_siren_course.sirens_crucible");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return 176;
    }

    @Override
    public int getHeight() {
        return 110;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CrucibleShapedRecipe recipe, IFocusGroup focuses) {
        // Corners of a 2x2 grid with an 18-pixel pitch, where ingredient i goes to positions[i]: 0
        // top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
        int[][] positions = {
                {17, 20},
                {35, 20},
                {17, 38},
                {35, 38},
        };

        NonNullList<CrucibleShapedRecipe.CrucibleIngredient> ingredients = recipe.getCrucibleIngredients();
        // Reads exactly four entries, so getCrucibleIngredients must hold at least four; an empty
        // ingredient, or one with no JEI stacks, leaves its cell with no slot at all.
        for (int i = 0; i < 4; i++) {
            CrucibleShapedRecipe.CrucibleIngredient ci = ingredients.get(i);
            if (!ci.isEmpty()) {
                List<ItemStack> jeiStacks = ci.getJeiStacks();
                if (!jeiStacks.isEmpty()) {
                    builder.addSlot(RecipeIngredientRole.INPUT, positions[i][0], positions[i][1])
                            .setStandardSlotBackground()
                            .addItemStacks(jeiStacks);
                }
            }
        }

        // The output sits at x 112, past the arrow tip at 101, and its centre lines up with the
        // middle of the input grid at y 38.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 112, 29)
                .setOutputSlotBackground()
                .addItemStack(recipe.m_8043_(null));
    }

    @Override
    public void draw(CrucibleShapedRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics g, double mouseX, double mouseY) {
        // Draws a one-pixel border, then a 17-pixel inner square, then the item offset by one; the
        // border here runs from 74,64 to 93,83.
        int lx = 75, ly = 65;
        g.m_280509_(lx - 1, ly - 1, lx + 18, ly + 18, 0xFF8A8A8A);
        g.m_280509_(lx, ly, lx + 17, ly + 17, 0xFF373737);
        g.m_280480_(new ItemStack(Items.f_42448_), lx + 1, ly + 1);

        int ax = 57, ay = 32;
        drawArrow(g, ax, ay);
    }

    /**
     * Five rectangles in one colour make the arrow: a 4-pixel shaft from x to x+39, then bands at
     * x+30, x+34, x+38 and x+42 of height 12, 14, 8 and 4 that form the head, ending at x+44.
     */
    private void drawArrow(GuiGraphics g, int x, int y) {
        int c = 0xFF777777;
        g.m_280509_(x,      y + 5, x + 39, y + 9,  c);
        g.m_280509_(x + 30, y + 1, x + 35, y + 13, c);
        g.m_280509_(x + 34, y,     x + 38, y + 14, c);
        g.m_280509_(x + 38, y + 3, x + 42, y + 11, c);
        g.m_280509_(x + 42, y + 5, x + 44, y + 9,  c);
    }
}
