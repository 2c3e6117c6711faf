package com.sollarel.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the maker's activity that shows a cached GB ad: it has nothing to draw, so it
 * closes at once and tells the callback the ad closed.
 */
public class GBANDFullAdActivity extends Activity {
    static c$1 callback;

    public static void a(Object cachedAd, c$1 closed) {
        callback = closed;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
        if (callback != null) {
            callback.a();
        }
    }
}
