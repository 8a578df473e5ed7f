// Stand-in for Minecraft's SimpleSoundInstance (Minecraft is not available here).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    private SimpleSoundInstance(SoundEvent sound, SoundSource source) {
        super(sound.m_11660_(), source, RandomSource.m_216327_());
    }

    public static SimpleSoundInstance m_119745_(SoundEvent sound) {
        SimpleSoundInstance s = new SimpleSoundInstance(sound, SoundSource.MUSIC);
        s.f_119582_ = true;
        return s;
    }
}
