package com.google.example.games.basegameutils;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play games sign-in helper (a sign-in service, not rebuilt): no player
 * signs in unless a test sets signedIn; while signed in it keeps what it is sent.
 */
public final class a_2 {
    public final List<String> sent = new ArrayList<>();
    public boolean signedIn;
    public boolean started;

    /** The app's side of the sign-in. */
    public interface a_3 {
    }

    public a_2(Activity activity, a_3 listener) {
    }

    /** Activity started. */
    public void a(Activity startedActivity) {
        started = true;
    }

    /** Activity stopped. */
    public void b() {
        started = false;
    }

    /** Result of an activity the helper started. */
    public void a(int requestCode, int responseCode) {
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
