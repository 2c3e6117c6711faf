package com.chartboost.sdk;

import android.app.Activity;
import com.chartboost.sdk.Libraries.CBLogging;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt): no ad network answers, so nothing
 * is cached unless a test puts a location in cached. A shown ad is dismissed by back.
 */
public final class Chartboost {
    public static final Set<String> cached = new HashSet<>();
    public static ChartboostDelegate delegate;
    public static String showing;
    public static boolean started;

    public static void startWithAppId(Activity activity, String id, String signature) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * The real SDK fetches and caches an ad from the network; this stub only asks the delegate,
     * ignores its answer and caches nothing.
     */
    public static void cacheInterstitial(String location) {
        delegate.shouldRequestInterstitial(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (cached.contains(location) && delegate.shouldDisplayInterstitial(location)) {
            cached.remove(location);
            showing = location;
        }
    }

    public static boolean onBackPressed() {
        if (showing == null) {
            return false;
        }
        String location = showing;
        showing = null;
        delegate.didDismissInterstitial(location);
        return true;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
        started = true;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
        started = false;
    }

    public static void onDestroy(Activity activity) {
    }
}
