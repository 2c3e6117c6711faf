package com.engine.audio;

import com.badlogic.gdx.audio.Music;

public final class MusicTrack {
    public final Music music;
    public boolean looping;

    public MusicTrack(Music music) {
        this.music = music;
    }

    /** Plays from where it stands at the given volume. */
    public void play(float volume) {
        music.setLooping(looping);
        music.setVolume(volume);
        if (!music.isPlaying()) {
            music.play();
        }
    }

    /** Rewinds to the start. */
    public void reset() {
        music.setPosition(0);
    }
}
