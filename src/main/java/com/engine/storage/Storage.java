/*
 * Opens one Preferences store lazily on first use; the typed helpers write through that shared
 * store.
 */
package com.engine.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.engine.app.AppInfo;

/**
 * The preferences store of the app, named after AppInfo.fullName; every put is written at once.
 */
public final class Storage {
    private static Storage instance;
    public final Preferences prefs;

    private Storage(Preferences prefs) {
        this.prefs = prefs;
    }

    public static Storage getInstance() {
        if (instance == null) {
            // AppInfo.fullName must already be set, because the store's name is fixed here and
            // never re-read.
            instance = new Storage(Gdx.app.getPreferences(AppInfo.fullName));
        }
        return instance;
    }

    public static void put(String key, int value) {
        // putInteger returns the same Preferences, so flush chains onto it and saves just this
        // value.
        getInstance().prefs.putInteger(key, value).flush();
    }

    public static void put(String key, long value) {
        getInstance().prefs.putLong(key, value).flush();
    }

    public static void putBoolean(String key, boolean value) {
        getInstance().prefs.putBoolean(key, value).flush();
    }
}
