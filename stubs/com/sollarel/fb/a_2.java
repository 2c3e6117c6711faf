package com.sollarel.fb;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the maker's Facebook banner (an ad service, not rebuilt): holds no ad, only the
 * visibility it is given.
 */
public final class a_2 {
    public int visibility;

    public a_2(Context context, String placementId, RelativeLayout layout) {
    }

    public void a(int newVisibility) {
        visibility = newVisibility;
    }
}
