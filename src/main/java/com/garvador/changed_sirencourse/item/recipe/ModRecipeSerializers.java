/*
 * Registers the crucible_shaped recipe serializer under the changed_siren_course namespace through
 * a Forge deferred register. CrucibleShapedRecipe reads CRUCIBLE_SHAPED, which resolves only after
 * SERIALIZERS has been registered.
 */
package com.garvador.changed_sirencourse.item.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
        DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "changed_siren_course");

    public static final RegistryObject<RecipeSerializer<CrucibleShapedRecipe>> CRUCIBLE_SHAPED =
        SERIALIZERS.register("crucible_shaped", CrucibleShapedRecipe.Serializer::new);
}
