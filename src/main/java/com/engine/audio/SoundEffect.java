/*
 * Pairs a loaded sound with the volume used on every play.
 */
package com.engine.audio;

import com.badlogic.gdx.audio.Sound;

public final class SoundEffect {
    public final Sound sound;
    public final float volume;

    public SoundEffect(Sound sound, float volume) {
        this.sound = sound;
        this.volume = volume;
    }

    public void play() {
        sound.play(volume);
    }
}
