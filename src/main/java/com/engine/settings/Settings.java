package com.engine.settings;

/**
 * Session settings; bit 0 of the flags turns logging on. The statics are the player's settings.
 */
public final class Settings {
    public static float musicVolume = 1.0f;
    public static int gamesPlayed;
    public boolean logging;

    public Settings(byte flags) {
        logging = (flags & 1) != 0;
    }
}
