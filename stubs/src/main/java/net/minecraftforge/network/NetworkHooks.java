// Stand-in for Forge's NetworkHooks (Forge is not available here).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Static counter shared by all players, cycling 1 to 100; Forge advances each player's own
        // counter.
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // Opens the screen in-process, not by packet as Forge does.
        if (client == null || !client.m_20148_().equals(player.m_20148_())) return;
        openClient(menu.getType(), id, client, new FriendlyByteBuf(Unpooled.copiedBuffer(buf.unwrap())), provider.m_5446_());
    }

    private static <T extends AbstractContainerMenu> void openClient(MenuType<T> type, int id, LocalPlayer client, FriendlyByteBuf data, Component title) {
        T menu = type.create(id, client.m_150109_(), data);
        client.f_36096_ = menu;
        MenuScreens.open(type, menu, client.m_150109_(), title);
    }
}
