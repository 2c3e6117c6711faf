package com.sollarel.android;

/**
 * Stand-in for the maker's GB ad closing callback: tells the cache's listener the ad closed.
 */
public final class c$1 {
    final c cache;

    public c$1(c cache) {
        this.cache = cache;
    }

    public void a() {
        if (cache.c_3 != null) {
            cache.c_3.a();
        }
    }
}
