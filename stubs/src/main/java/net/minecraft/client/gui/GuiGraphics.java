// Stand-in for Minecraft's GuiGraphics (Minecraft is not available here).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing is rendered: each draw call only appends a text line to drawn, a list the real class
 * does not have.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final int width, height;

    /**
     * Takes the GUI size directly instead of reading it from the game window.
     */
    public GuiGraphics(int guiWidth, int guiHeight) {
        this.width = guiWidth;
        this.height = guiHeight;
    }

    public int m_280182_() { return width; }
    public int m_280206_() { return height; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        drawn.add("blit " + tex + " " + x + " " + y + " " + n(u) + " " + n(v) + " " + w + " " + h + " " + texW + " " + texH);
    }

    public void m_280411_(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) {
        drawn.add("blit " + tex + " " + x + " " + y + " " + w + " " + h + " " + n(u) + " " + n(v) + " " + uW + " " + vH + " " + texW + " " + texH);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        drawn.add(String.format("text %s %d %d %06x", text, x, y, color));
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " " + x + " " + y);
    }

    private static String n(float f) { return f == (int) f ? Integer.toString((int) f) : Float.toString(f); }
}
