package com.engine.ads;

import com.engine.ads.model.AdType;
import com.engine.settings.Settings;

/**
 * Asks the ad server for an ad of a type and hands the answer to the unit's callback.
 */
public final class AdLoader {
    public final Settings settings;

    public interface Callback {
        /** The ad's link, or null when the server has none. */
        void onResult(String ad);
    }

    public AdLoader(Settings settings) {
        this.settings = settings;
    }

    public void load(AdType type, Callback callback) {
        callback.onResult(AdServer.request(type));
    }
}
