package com.garvador.changed_sirencourse.client.hud;

import com.garvador.changed_sirencourse.item.entity.SirensCrucibleMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Crucible screen: a 256x256 background with two plain colour rectangles drawn over it, one for
 * cooking progress and one for remaining lava.
 */
public class SirensCrucibleScreen extends AbstractContainerScreen<SirensCrucibleMenu> {
    private static final ResourceLocation GUI =
        ResourceLocation.fromNamespaceAndPath("changed_siren_course", "textures/gui/gui_siren_crucible.png");

    private static final int GUI_WIDTH = 256;
    private static final int GUI_HEIGHT = 256;

    // Cooking Progress Bar:
    private static final int COOK_BAR_X = 92;
    private static final int COOK_BAR_Y = 37;
    private static final int COOK_BAR_WIDTH = 33;
    private static final int COOK_BAR_HEIGHT = 4;

    // Fuel Progress Bar (lava remaining):
    private static final int FUEL_BAR_X = 105;
    private static final int FUEL_BAR_Y = 51;
    private static final int FUEL_BAR_WIDTH = 16;
    private static final int FUEL_BAR_HEIGHT = 4;

    public SirensCrucibleScreen(SirensCrucibleMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;
        this.f_97731_ = -1000; // Hide inventory label
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280163_(GUI, this.f_97735_, this.f_97736_, 0.0f, 0.0f, GUI_WIDTH, GUI_HEIGHT, 256, 256);

        renderCookingProgress(gfx);
        renderFuelProgress(gfx);
    }

    private void renderCookingProgress(GuiGraphics gfx) {
        // Get remaining ticks from menu
        int remainingTicks = this.f_97732_.getCookingTicks();
        // Zero or negative remaining ticks counts as idle, so the cook bar stays empty between
        // batches.
        if (remainingTicks <= 0) {
            return; // No cooking in progress
        }

        // Calculate progress (completed = total - remaining)
        // Start: remaining = total → progress = 0
        // End: remaining = 0 → progress = 1.0
        float progress = 1.0f - ((float) remainingTicks / this.f_97732_.getCrucible().getMaxCookingTicks());
        // The clamp catches remaining ticks above the maximum, which would otherwise give negative
        // progress. Example: 50 of 200 ticks left gives 0.75, so round(24.75) = 25 of 33 px.
        progress = Math.max(0.0f, Math.min(1.0f, progress));

        int progressWidth = Math.round(COOK_BAR_WIDTH * progress);
        if (progressWidth <= 0) {
            return;
        }

        // Draw from left to right (starts empty, fills up)
        int drawX = this.f_97735_ + COOK_BAR_X;
        int drawY = this.f_97736_ + COOK_BAR_Y;
        
        // Light blue fill (0xFF52C7E8)
        gfx.m_280509_(drawX, drawY, drawX + progressWidth, drawY + COOK_BAR_HEIGHT, 0xFF52C7E8);
    }

    private void renderFuelProgress(GuiGraphics gfx) {
        // Get lava uses from menu
        int lavaRemaining = this.f_97732_.getLavaUsesRemaining();
        if (lavaRemaining <= 0) {
            return;
        }

        // Clamp to valid range
        lavaRemaining = Math.max(0, Math.min(4, lavaRemaining));
        int progressWidth = Math.round(FUEL_BAR_WIDTH * (lavaRemaining / 4.0f));
        
        if (progressWidth <= 0) {
            return;
        }

        // Draw from left to right (shows fuel remaining)
        int drawX = this.f_97735_ + FUEL_BAR_X;
        int drawY = this.f_97736_ + FUEL_BAR_Y;
        
        // Orange fill (0xFFFF8A24)
        gfx.m_280509_(drawX, drawY, drawX + progressWidth, drawY + FUEL_BAR_HEIGHT, 0xFFFF8A24);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // The background goes first and tooltips go last, so tooltips sit above the slots and
        // bars.
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        this.m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Don't render any labels - completely clean background
    }
}
