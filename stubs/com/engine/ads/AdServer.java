package com.engine.ads;

import com.engine.ads.model.AdType;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the maker's ad server, which is not rebuilt here: it has no ad to give unless a
 * test puts one in ads.
 */
public final class AdServer {
    public static final Map<AdType, String> ads = new EnumMap<>(AdType.class);

    public static String request(AdType type) {
        return ads.get(type);
    }
}
