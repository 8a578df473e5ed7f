// Stand-in for Minecraft's KeyMapping (Minecraft is not available here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    public final String name;
    public final int keyCode;
    private int clicks;

    /**
     * Only name and key code are kept; other arguments are ignored.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void press() { clicks++; }
}
