package com.sollarel.android;

import android.content.Context;
import com.engine.ads.AdServer;
import com.engine.ads.model.AdType;

/**
 * Stand-in for the maker's GB full-screen ad manager: it asks the ad server stand-in, which has no
 * ad unless a test gives one, and passes the cache's news on to f_3.
 */
public final class d {
    public final Context a;
    public final c e_3 = new c();
    public a_2 f_3;

    /** Listener: a() closed, b() loaded, c() failed to load. */
    public interface a_2 {
        void a();

        void b();

        void c();
    }

    public d(Context context, String config) {
        this.a = context;
        e_3.c_3 = new a_2() {
            @Override
            public void a() {
                if (f_3 != null) {
                    f_3.a();
                }
            }

            @Override
            public void b() {
                if (f_3 != null) {
                    f_3.b();
                }
            }

            @Override
            public void c() {
                if (f_3 != null) {
                    f_3.c();
                }
            }
        };
        a();
    }

    /** Loads the next ad into the cache. */
    public void a() {
        e_3.a = AdServer.request(AdType.GBFull);
        e_3.b = e_3.a != null;
        if (e_3.b) {
            e_3.c_3.b();
        }
    }
}
