package com.engine.ads.units;

import com.engine.ads.AdLoader;

/**
 * Keeps the answer of the ad server in the unit whose loader asked for it.
 */
public final class MoreGamesAdCallback implements AdLoader.Callback {
    final MoreGamesAd unit;

    public MoreGamesAdCallback(MoreGamesAd unit) {
        this.unit = unit;
    }

    @Override
    public void onResult(String ad) {
        unit.ad = ad;
    }
}
