// Stand-in for Minecraft's Button (Minecraft is not available here).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button implements Renderable {
    public final Component message;
    public final int x, y, width, height;
    private final OnPress onPress;

    private Button(Builder b) {
        message = b.message; onPress = b.onPress; x = b.x; y = b.y; width = b.w; height = b.h;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void onPress() { onPress.m_93750_(this); }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Only appends a text line; the real button also draws its texture and tracks hover state.
        g.drawn.add("button " + message.getString() + " " + x + " " + y + " " + width + " " + height);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int w, int h) {
            this.x = x; this.y = y; this.w = w; this.h = h;
            return this;
        }

        public Button m_253136_() { return new Button(this); }
    }
}
