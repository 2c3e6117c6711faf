package com.telnetra.build.house.tower.maniacity.platform;

import com.engine.app.Platform;
import com.engine.core.PlatformBridge;
import com.engine.core.Social;

/**
 * What the game asks of the platform it runs on.
 */
public interface PlatformServices extends Platform, PlatformBridge {
    void share(Social.Platform platform, String theme, String score);

    void showLeaderboard(int mode);

    void submitScore(int mode, long score);

    void unlockAchievement(int id);

    void connect();

    void showMoreApps();

    void rateApp();

    void setBannerVisible(boolean visible);

    void setPlusButtonVisible(boolean visible);

    void showFullScreenAd();

    /** Leaves the game. */
    void exit();
}
