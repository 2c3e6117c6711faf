package com.telnetra.build.house.tower.maniacity.data;

import com.engine.storage.Storage;
import com.telnetra.build.house.tower.maniacity.Game;
import com.telnetra.build.house.tower.maniacity.TowerGame;

/**
 * The player's progress: the tracker counts the games recorded, kept in the preferences.
 */
public final class Progress {
    public Game game;
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public int games;

        public void load() {
            games = Storage.getInstance().prefs.getInteger("GAMES_RECORDED", 0);
        }

        /** Adds to the count, which never goes below zero. */
        public void update(int change) {
            games = Math.max(0, games + change);
            Storage.put("GAMES_RECORDED", games);
        }
    }

    public void record() {
        tracker.update(1);
    }

    /** Writes the chosen mode and the count. */
    public void save() {
        Storage.put("CURRENT_MODE", game.currentMode);
        Storage.put("GAMES_RECORDED", tracker.games);
    }

    /** Opens the store page to rate the game. */
    public static void open() {
        TowerGame.config.rateApp();
    }
}
