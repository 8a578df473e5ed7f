// Stand-in for Minecraft's SoundManager (Minecraft is not available here).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    public final List<SoundInstance> started = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        started.add(sound);
        if (!playing.contains(sound)) playing.add(sound);
    }

    public void m_120399_(SoundInstance sound) { playing.remove(sound); }

    /**
     * A null id or source is no wildcard here, unlike Minecraft, where null stops every sound.
     */
    public void m_120386_(ResourceLocation id, SoundSource source) {
        playing.removeIf(s -> s.getLocation().equals(id) && s.getSource() == source);
    }

    public boolean m_120403_(SoundInstance sound) { return playing.contains(sound); }

    public void finish(SoundInstance sound) { playing.remove(sound); }
}
