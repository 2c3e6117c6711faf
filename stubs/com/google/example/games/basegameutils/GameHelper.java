package com.google.example.games.basegameutils;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play games sign-in helper (a sign-in service, not rebuilt): no player
 * signs in unless a test sets signedIn; while signed in it keeps what it is sent.
 */
public final class GameHelper {
    public final List<String> sent = new ArrayList<>();
    public boolean signedIn;
    public boolean started;

    /** The app's side of the sign-in. */
    public interface GameHelperListener {
    }

    public GameHelper(Activity activity, GameHelperListener listener) {
    }

    /** Activity started. */
    public void onStart(Activity startedActivity) {
        started = true;
    }

    /** Activity stopped. */
    public void onStop() {
        started = false;
    }

    /** Result of an activity the helper started. */
    public void onActivityResult(int requestCode, int responseCode) {
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /** No games service answers here, so the player stays signed out. */
    public void beginUserInitiatedSignIn() {
    }

    public void submitScore(String leaderboardId, long score) {
        sent.add(leaderboardId + ":" + score);
    }

    public void unlockAchievement(String achievementId) {
        sent.add(achievementId);
    }

    public void showLeaderboard(String leaderboardId) {
        sent.add("show " + leaderboardId);
    }
}
