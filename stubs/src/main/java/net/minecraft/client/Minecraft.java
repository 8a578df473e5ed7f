// Stand-in for Minecraft's Minecraft (Minecraft is not available here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    /**
     * The window size is fixed at 480 by 270 here, not taken from a real display.
     */
    public Window window = new Window(480, 270);
    private final TextureManager textures = new TextureManager();
    private final SoundManager sounds = new SoundManager();
    private final MusicManager music = new MusicManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    private Minecraft() {}

    public static Minecraft m_91087_() { return INSTANCE; }
    public TextureManager m_91097_() { return textures; }
    public SoundManager m_91106_() { return sounds; }
    public MusicManager m_91397_() { return music; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public Window m_91268_() { return window; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(window.m_85445_(), window.m_85446_());
    }
}
