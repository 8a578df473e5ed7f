/*
 * Registers the crucible menu type in the changed_siren_course namespace.
 */
package com.garvador.changed_sirencourse.item.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.f_256798_, "changed_siren_course");

    /**
     * IForgeMenuType.create uses the buffer constructor, so whoever opens the menu must write the
     * crucible's block position into the extra data for getCrucible to read back.
     */
    public static final RegistryObject<MenuType<SirensCrucibleMenu>> SIRENS_CRUCIBLE =
            MENUS.register("sirens_crucible",
                    () -> IForgeMenuType.create(SirensCrucibleMenu::new));

    private ModMenus() {}
}
