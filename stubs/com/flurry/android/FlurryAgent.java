package com.flurry.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (not rebuilt): keeps the session state and the events it
 * is given, and sends nothing.
 */
public final class FlurryAgent {
    public static final List<String> events = new ArrayList<>();
    public static boolean sessionActive;

    public static void init(Context context, String key) {
    }

    public static void onStartSession(Context context, String key) {
        sessionActive = true;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static void logEvent(String eventName) {
        events.add(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        events.add(eventName + params);
    }
}
