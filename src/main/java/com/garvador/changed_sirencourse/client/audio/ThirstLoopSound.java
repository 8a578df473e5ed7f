/*
 * A sound instance built from a SoundEvent's location on the MASTER source with a fresh random
 * source; its constructor fixes five inherited fields, which ThirstSoundManager relies on for
 * every bank loop.
 */
package com.garvador.changed_sirencourse.client.audio;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class ThirstLoopSound extends AbstractSoundInstance {
    public ThirstLoopSound(SoundEvent sound) {
        super(sound.m_11660_(), SoundSource.MASTER, RandomSource.m_216327_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119582_ = true;
    }
}
