/*
 * Provides the platform services on the desktop. Sharing, leaderboard, score, achievement and
 * sign-in calls only write a log line under the TowerGame tag. The developer page and a loaded
 * full-screen ad open in the browser. Banner and plus-button visibility do nothing. exit ends the
 * libGDX application.
 */
package com.telnetra.build.house.tower.maniacity.platform;

import com.badlogic.gdx.Gdx;
import com.engine.core.GameSession;
import com.engine.core.Message;
import com.engine.core.PlatformBridge;
import com.engine.core.Social;

/**
 * Desktop services: opens links in the browser and logs what a desktop cannot do.
 */
public class DefaultServices implements PlatformServices {
    @Override
    public void log(String message) {
        Gdx.app.log("TowerGame", message);
    }

    @Override
    public void share(Social.Platform platform, String theme, String score) {
        log("share to " + platform + ": " + theme + " " + score);
    }

    @Override
    public void showLeaderboard(int mode) {
        log("leaderboard " + mode);
    }

    @Override
    public void submitScore(int mode, long score) {
        log("score " + score + " in mode " + mode);
    }

    @Override
    public void unlockAchievement(int id) {
        log("achievement " + id);
    }

    @Override
    public void connect() {
        log("no games service on the desktop");
    }

    @Override
    public void showMoreApps() {
        Gdx.net.openURI(GameSession.developerUrl);
    }

    @Override
    public void rateApp() {
        // Rating opens the same developer page that showMoreApps does.
        Gdx.net.openURI(GameSession.developerUrl);
    }

    @Override
    public void setBannerVisible(boolean visible) {
    }

    @Override
    public void setPlusButtonVisible(boolean visible) {
    }

    @Override
    public void showFullScreenAd() {
        String ad = GameSession.getInstance().fullscreenAd.ad;
        // The ad is a URI string, and when it is null only a log line is written.
        if (ad == null) {
            log("no full-screen ad");
        } else {
            Gdx.net.openURI(ad);
        }
    }

    @Override
    public void exit() {
        Gdx.app.exit();
    }

    @Override
    public boolean shouldSkip(String entry) {
        // No entry is ever skipped on the desktop.
        return false;
    }

    @Override
    public void dispatch(PlatformBridge.Listener listener, Message message) {
        // Delivers the message at once on the calling thread.
        listener.onMessage(message);
    }
}
