/*
 * Offers a choice between two shark forms, with a description line above the buttons. Each button
 * sends a SelectGenderPacket to the server, with true for the siren shark and false for the
 * mermaid shark, and then closes the screen. The screen applies nothing itself; it only reports
 * the pick.
 */
package com.garvador.changed_sirencourse.client.screen;

import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.SelectGenderPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GenderSelectionScreen extends Screen {

    public GenderSelectionScreen() {
        super(Component.m_237115_("screen.changed_siren_course.gender_selection.title"));
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Both buttons are 150 by 20, centred by starting at centerX minus 75, and stacked 30
        // pixels apart: the first starts 10 above centre and the second 20 below.
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("screen.changed_siren_course.gender_selection.siren_shark"),
                        button -> {
                            ModPackets.INSTANCE.sendToServer(new SelectGenderPacket(true));
                            this.m_7379_();
                        }
                ).m_252987_(centerX - 75, centerY - 10, 150, 20).m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("screen.changed_siren_course.gender_selection.mermaid_shark"),
                        button -> {
                            ModPackets.INSTANCE.sendToServer(new SelectGenderPacket(false));
                            this.m_7379_();
                        }
                ).m_252987_(centerX - 75, centerY + 20, 150, 20).m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is painted first and the super call comes last, so the description and
        // buttons draw over it; the text sits 45 pixels above centre, above both buttons.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_,
                Component.m_237115_("screen.changed_siren_course.gender_selection.description"),
                this.f_96543_ / 2, this.f_96544_ / 2 - 45, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
