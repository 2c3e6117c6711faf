package com.sollarel.fb;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the maker's activity that shows the Facebook ad in a: it has nothing to show, so it
 * closes at once and tells the ad's listener it was dismissed.
 */
public class FBNativeFullAdActivity extends Activity {
    public static b a;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
        if (a != null && a.c != null) {
            a.c.b();
        }
    }
}
