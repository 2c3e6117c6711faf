/*
 * Holds one process-wide session that ties settings, storage, the sprite cache and the platform
 * object to the ad and jump units, and offers helpers over them. getInstance() returns null until
 * initialize() runs. initialize() reads AppInfo.shortName, so that name must be set first. The
 * static selectedIndex and altIndex choose which cached sprites the getters return.
 */
package com.engine.core;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.engine.app.AppInfo;
import com.engine.app.BaseScreen;
import com.engine.app.Platform;
import com.engine.ads.units.BannerAd;
import com.engine.core.handlers.JumpHandler;
import com.engine.ads.units.MoreGamesAd;
import com.engine.ads.units.IconAd;
import com.engine.ads.units.FullscreenAd;
import com.engine.settings.Settings;
import com.engine.storage.Storage;

public final class GameSession {
    public final String appName;
    public SpriteCache spriteCache;
    public final Platform logger;
    public final PlatformBridge platform;
    public BannerAd bannerAd;
    public JumpHandler jumpHandler;
    public IconAd iconAd;
    public MoreGamesAd moreGamesAd;
    public FullscreenAd fullscreenAd;
    private static GameSession instance;
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Games";
    /**
     * Runs when the class loads, so BaseScreen.camera must already exist the first time
     * GameSession is touched.
     */
    public static boolean isDebug = checkDebug();
    public static int selectedIndex = 1;
    public static int altIndex = 1;
    public Settings settings;
    public Storage storage;

    private GameSession(String name) {
        settings = new Settings((byte) 0);
        storage = Storage.getInstance();
        spriteCache = SpriteCache.getInstance();
        logger = BaseScreen.context.platform;
        // One platform object serves as both logger and bridge; the cast throws ClassCastException
        // unless it implements PlatformBridge.
        platform = (PlatformBridge) logger;
        appName = name;
        // The units are built last and receive this, so settings, storage, caches and platform are
        // set when each constructor runs, while units built after it are still null.
        bannerAd = new BannerAd(this);
        jumpHandler = new JumpHandler(this);
        iconAd = new IconAd(this);
        moreGamesAd = new MoreGamesAd(this);
        fullscreenAd = new FullscreenAd(this);
    }

    public static GameSession getInstance() {
        return instance;
    }

    public static void initialize() {
        // Each call replaces the previous session.
        instance = new GameSession(AppInfo.shortName);
    }

    public final Sprite getCurrentSprite() {
        return this.spriteCache.primarySprites[selectedIndex];
    }

    public final Sprite getSecondarySprite() {
        return this.spriteCache.secondarySprites[altIndex];
    }

    /**
     * First steps past entries that match appName, then past entries the platform says to skip,
     * never going beyond the last index. For example, with five entries, a start of 0, matches at
     * 0 and 1, and a skip at 2, it returns 3. With no entries it returns startIndex unchanged.
     */
    public final int skipToNext(Track track, int startIndex) {
        int currentIndex = startIndex;
        while (currentIndex < track.entries.size() - 1 && track.matches(currentIndex, this.appName)) {
            currentIndex++;
        }
        while (currentIndex < track.entries.size() - 1 && this.platform.shouldSkip(track.entryAt(currentIndex))) {
            currentIndex++;
        }
        return currentIndex;
    }

    public final void notifyListeners(PlatformBridge.Listener listener, Message message) {
        this.platform.prepare(listener, message);
        this.platform.dispatch(listener, message);
    }

    public static boolean checkDebug() {
        // True when the viewport is wider than it is tall; the result is also stored in isDebug.
        boolean useDebugTrack = BaseScreen.camera.viewportWidth > BaseScreen.camera.viewportHeight;
        isDebug = useDebugTrack;
        return useDebugTrack;
    }

    public final void log(String message) {
        if (this.settings.logging) {
            this.logger.log(message);
        }
    }
}
