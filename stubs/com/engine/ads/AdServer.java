package com.engine.ads;

import com.engine.ads.model.AdType;

/**
 * Stand-in for the maker's ad server, which is not rebuilt here: it has no ad to give.
 */
public final class AdServer {
    public static String request(AdType type) {
        return null;
    }
}
