// Stand-in for Minecraft's Screen (Minecraft is not available here).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    public final Component title;
    public final List<Renderable> renderables = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    /**
     * Takes only the size; the font comes from the shared Minecraft instance rather than from one
     * passed in.
     */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = Minecraft.m_91087_().f_91062_;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics g) { g.drawn.add("background " + f_96543_ + " " + f_96544_); }

    public boolean m_6913_() { return true; }

    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
