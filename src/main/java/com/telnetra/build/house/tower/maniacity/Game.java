/*
 * Keeps the player's saved game state in one static instance and passes scores, achievements,
 * sign-in and banner state on to the platform services in TowerGame.config. init() must run before
 * getInstance(), because the instance is null until then. init() fills the mode, the per-mode high
 * scores and the achievement flags from the preferences, using zero or false for keys never
 * written. The array sizes and loop bounds fix two modes with four achievements each. prepare()
 * asks GameSession's full-screen ad unit to load the next ad.
 */
package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.Preferences;
import com.engine.ads.model.AdType;
import com.engine.ads.units.FullscreenAd;
import com.engine.ads.units.FullscreenAdCallback;
import com.engine.core.App;
import com.engine.core.GameSession;
import com.engine.settings.Settings;
import com.engine.storage.Storage;
import com.telnetra.build.house.tower.maniacity.data.Progress;

/**
 * The player's game data: chosen mode, high score and achievements per mode, games played. init()
 * reads back what the game saved in the preferences.
 */
public final class Game {
    private static Game instance;
    public static String adConfig = "tm";
    static boolean adsEnabled = true;
    public final Progress progress = new Progress();
    public int currentMode;
    public final long[] highScores = new long[2];
    public final boolean[][] achievementsCompleted = new boolean[2][4];
    /**
     * Four values, one for each achievement flag kept per mode.
     */
    public final int[] achievementScores = {5, 10, 25, 50};

    public static void init() {
        instance = new Game();
        Preferences prefs = Storage.getInstance().prefs;
        instance.currentMode = prefs.getInteger("CURRENT_MODE", 0);
        Settings.gamesPlayed = prefs.getInteger("GAMES_PLAYED", 0);
        for (int mode = 0; mode < 2; mode++) {
            instance.highScores[mode] = prefs.getLong("HIGHSCORE" + mode, 0);
            for (int j = 0; j < 4; j++) {
                // Keys are built from the mode and the index, so mode 1, achievement 2 reads
                // ACH_COMP1_2.
                instance.achievementsCompleted[mode][j] = prefs.getBoolean("ACH_COMP" + mode + "_" + j, false);
            }
        }
    }

    public static Game getInstance() {
        return instance;
    }

    public long getHighScore() {
        // currentMode must be 0 or 1, or the array lookup throws.
        return highScores[currentMode];
    }

    public void submitScore(int mode) {
        TowerGame.config.submitScore(mode, highScores[mode]);
    }

    public void connect() {
        TowerGame.config.connect();
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    /** Counts a finished game. */
    public static void onGameOver() {
        Settings.gamesPlayed++;
        // Written at once under the same GAMES_PLAYED key that init() reads back, so the count
        // survives a restart.
        Storage.put("GAMES_PLAYED", Settings.gamesPlayed);
    }

    public static void unlockAchievement(int id) {
        TowerGame.config.unlockAchievement(id);
    }

    /** Asks for the next full-screen ad. */
    public static void prepare() {
        FullscreenAd unit = GameSession.getInstance().fullscreenAd;
        // The callback is handed the same unit that the loader fills.
        unit.loader.load(AdType.GBFull, new FullscreenAdCallback(unit));
    }

    /** Shows the banner again where the current screen allows it. */
    public static void refresh() {
        // The banner's visibility follows whatever screen App.instance is showing now.
        TowerGame.config.setBannerVisible(App.instance.screen.allowsBanner());
    }
}
