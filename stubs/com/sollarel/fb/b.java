package com.sollarel.fb;

import android.content.Context;

/**
 * Stand-in for the maker's Facebook native full-screen ad (an ad service, not rebuilt): no ad ever
 * loads (b_3 stays false unless a test sets it), and each load reports the error to c.
 */
public final class b {
    public a_2 c;
    public boolean b_3;

    /** Listener: a(error) failed, a() loaded, b() dismissed. */
    public interface a_2 {
        void a(com.facebook.ads.AdError error);

        void a();

        void b();
    }

    public b(Context context, String placementId) {
    }

    /** Loads the next ad. */
    public void a() {
        b_3 = false;
        if (c != null) {
            c.a(new com.facebook.ads.AdError("No fill"));
        }
    }
}
