package com.engine.ads.units;

import com.engine.ads.AdLoader;
import com.engine.core.GameSession;

/**
 * One ad unit of the session; ad is the link of the ad it holds, or null.
 */
public final class IconAd {
    public final GameSession session;
    public AdLoader loader;
    public String ad;

    public IconAd(GameSession session) {
        this.session = session;
    }
}
