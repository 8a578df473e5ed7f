// Stand-in for Minecraft's AbstractContainerScreen (Minecraft is not available here).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97731_;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        for (int i = 0; i < f_97732_.f_38839_.size(); i++) {
            Slot slot = f_97732_.f_38839_.get(i);
            if (slot.m_6657_()) g.drawn.add("slot " + i + " " + slot.m_7993_());
        }
        m_280003_(g, mouseX, mouseY);
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Labels are recorded at absolute screen positions, whereas the real class translates the
        // pose to the panel origin before drawing them.
        g.drawn.add("label " + title.getString() + " " + (f_97735_ + 8) + " " + (f_97736_ + 6));
        g.drawn.add("label " + Component.m_237115_("container.inventory").getString() + " " + (f_97735_ + 8) + " " + (f_97736_ + f_97731_));
    }

    /**
     * Draws no tooltip in this stub, unlike Minecraft, which shows the hovered slot's item
     * tooltip.
     */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {}
}
