package com.engine.ads.units;

import com.engine.ads.AdLoader;

/**
 * Keeps the answer of the ad server in the unit whose loader asked for it.
 */
public final class MoreGamesAd$1 implements AdLoader.Callback {
    final MoreGamesAd unit;

    public MoreGamesAd$1(MoreGamesAd unit) {
        this.unit = unit;
    }

    @Override
    public void onResult(String ad) {
        unit.ad = ad;
    }
}
