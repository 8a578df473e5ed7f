// Stand-in for Minecraft's MenuScreens (Minecraft is not available here).
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /**
     * A second registration for the same menu type silently replaces the first here, while
     * Minecraft throws instead.
     */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen open(MenuType<T> type, T menu, Inventory inv, Component title) {
        ScreenConstructor<T, ?> c = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (c == null) return null;
        Screen screen = c.m_96214_(menu, inv, title);
        Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inv, Component title);
    }
}
