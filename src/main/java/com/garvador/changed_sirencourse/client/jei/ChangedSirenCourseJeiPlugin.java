/*
 * Plugs the crucible recipes into JEI. The plugin registers one category, fills it at
 * recipe-registration time with the CRUCIBLE_SHAPED recipes reached through the client, and marks
 * the crucible block as their workstation. CRUCIBLE_RECIPE_TYPE is the key that ties recipes,
 * category and catalyst together.
 */
package com.garvador.changed_sirencourse.client.jei;

import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.recipe.CrucibleShapedRecipe;
import com.garvador.changed_sirencourse.item.recipe.ModRecipeTypes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class ChangedSirenCourseJeiPlugin implements IModPlugin {

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("changed_siren_course", "jei_plugin");

    /**
     * SirensCrucibleJeiCategory returns this same object from getRecipeType, which is how JEI
     * pairs the recipes added below with that category.
     */
    public static final RecipeType<CrucibleShapedRecipe> CRUCIBLE_RECIPE_TYPE =
            RecipeType.create("changed_siren_course", "sirens_crucible", CrucibleShapedRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new SirensCrucibleJeiCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Minecraft mc = Minecraft.m_91087_();
        // When mc.f_91073_ is null the method returns before adding anything, so the category then
        // lists no recipes.
        if (mc.f_91073_ == null) return;

        List<CrucibleShapedRecipe> recipes = mc.f_91073_.m_7465_()
                .m_44013_(ModRecipeTypes.CRUCIBLE_SHAPED.get());

        registration.addRecipes(CRUCIBLE_RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Shows a sirens crucible stack as the workstation for every recipe under
        // CRUCIBLE_RECIPE_TYPE.
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.SIRENS_CRUCIBLE.get()),
                CRUCIBLE_RECIPE_TYPE
        );
    }
}
