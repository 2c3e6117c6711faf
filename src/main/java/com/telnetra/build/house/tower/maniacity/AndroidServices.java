/*
 * Implements the platform calls for an Android launcher activity. Work that touches views, ads or
 * starting activities is posted to the UI thread, because the game calls these methods from its
 * render loop. Leaderboard, score and achievement calls do nothing unless the games helper reports
 * a signed-in player.
 */
package com.telnetra.build.house.tower.maniacity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import com.engine.core.GameSession;
import com.engine.core.Message;
import com.engine.core.PlatformBridge;
import com.engine.core.Social;
import com.google.example.games.basegameutils.GameHelper;
import com.telnetra.build.house.tower.maniacity.platform.PlatformServices;

/**
 * Android services: share and store pages as intents, scores through the games helper, ads and
 * views on the UI thread through the launcher.
 */
public final class AndroidServices implements PlatformServices {
    /**
     * Indexed by Social.Platform ordinal, so its order must match the enum; for example TWITTER,
     * ordinal 2, maps to the Twitter package.
     */
    private static final String[] SHARE_PACKAGES = {"com.facebook.katana", "com.google.android.gm",
            "com.twitter.android", "com.google.android.apps.plus", "com.whatsapp", "com.facebook.orca"};
    final AndroidLauncher launcher;
    final Activity context;
    final GameHelper gameHelper;

    public AndroidServices(AndroidLauncher launcher) {
        this.launcher = launcher;
        this.context = launcher;
        this.gameHelper = new GameHelper(launcher, launcher);
    }

    static boolean canShowAds() {
        return Game.isAdsEnabled();
    }

    private void start(Intent intent) {
        // Posts the launch to the UI thread; the caller returns before the activity starts.
        context.runOnUiThread(() -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If the targeted app is missing, the package is cleared and a system chooser is
                // shown instead.
                intent.setPackage(null);
                context.startActivity(Intent.createChooser(intent, null));
            }
        });
    }

    @Override
    public void share(Social.Platform platform, String theme, String score) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message ends with a store link built from this app's own package name.
        intent.putExtra(Intent.EXTRA_TEXT, "I built a tower of " + score + " in Tower Mania " + theme + "! "
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // Aims the intent at the chosen app; start falls back to a chooser if that app is not
        // installed.
        intent.setPackage(SHARE_PACKAGES[platform.ordinal()]);
        start(intent);
    }

    @Override
    public void showLeaderboard(int mode) {
        if (gameHelper.isSignedIn()) {
            // Leaderboard ids are built from the mode, so mode 1 becomes "leaderboard_1".
            gameHelper.showLeaderboard("leaderboard_" + mode);
        }
    }

    @Override
    public void submitScore(int mode, long score) {
        if (gameHelper.isSignedIn()) {
            gameHelper.submitScore("leaderboard_" + mode, score);
        }
    }

    @Override
    public void unlockAchievement(int id) {
        if (gameHelper.isSignedIn()) {
            // Achievement ids follow the same pattern, so id 3 becomes "achievement_3".
            gameHelper.unlockAchievement("achievement_" + id);
        }
    }

    @Override
    public void connect() {
        // Starts sign-in only when no player is signed in, so repeated calls do not restart it.
        if (!gameHelper.isSignedIn()) {
            gameHelper.beginUserInitiatedSignIn();
        }
    }

    @Override
    public void showMoreApps() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(GameSession.developerUrl)));
    }

    @Override
    public void rateApp() {
        // Uses the store's market scheme and goes through start, so a missing handler ends in the
        // chooser.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    @Override
    public void setBannerVisible(boolean visible) {
        context.runOnUiThread(() -> {
            if (visible) {
                launcher.bannerView.setVisibility(View.VISIBLE);
                launcher.fbBanner.a(View.VISIBLE);
            } else {
                launcher.hideBanner();
            }
        });
    }

    @Override
    public void setPlusButtonVisible(boolean visible) {
        context.runOnUiThread(() -> launcher.setPlusButtonVisible(visible));
    }

    @Override
    public void showFullScreenAd() {
        context.runOnUiThread(launcher::showInterstitial);
    }

    @Override
    public void exit() {
        // Sets the launcher's static exit flag before asking for the full-screen ad.
        AndroidLauncher.exitGame = true;
        showFullScreenAd();
    }

    @Override
    public void log(String message) {
        AndroidLauncher.logEvent(message);
    }

    @Override
    public boolean shouldSkip(String entry) {
        try {
            // The entry is treated as a package name: true when that package is installed, false
            // when the lookup throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(entry, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void dispatch(PlatformBridge.Listener listener, Message message) {
        // The listener runs on the UI thread, not on the calling thread.
        context.runOnUiThread(() -> listener.onMessage(message));
    }
}
