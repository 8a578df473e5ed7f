/*
 * Registers the crucible_shaped recipe type under the changed_siren_course namespace with a Forge
 * deferred register; CrucibleShapedRecipe returns CRUCIBLE_SHAPED as its type.
 */
package com.garvador.changed_sirencourse.item.recipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
        DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "changed_siren_course");

    public static final RegistryObject<RecipeType<CrucibleShapedRecipe>> CRUCIBLE_SHAPED =
        RECIPE_TYPES.register("crucible_shaped", () -> new RecipeType<>() {
            @Override
            public String toString() {
                // The text repeats the namespace and path given at registration, so the type
                // prints as its registry id.
                return "changed_siren_course:crucible_shaped";
            }
        });

    /**
     * The class holds only static registry fields and is not meant to be instantiated.
     */
    private ModRecipeTypes() {}
}
