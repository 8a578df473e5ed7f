/*
 * Registers the mod's one creative tab under the mod id. Its contents come from
 * ModItems.ITEMS.getEntries() inside the lambda, so any item or block item added to ModItems
 * appears here with no edit to this class.
 */
package com.garvador.changed_sirencourse.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * The tab's id is changed_siren_course:main, and ModLoadTest resolves it along with the other
     * registers.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "changed_siren_course");

    /**
     * Lists every item of ModItems, block items included, in registration order.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.changed_siren_course"))
                    .m_257737_(() -> new ItemStack(ModItems.TUALIZIUM_TRIDENT.get()))
                    .m_257501_((parameters, output) ->
                            ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
                    .m_257652_());

    private ModCreativeTabs() {}
}
