package com.engine.ads.units;

import com.engine.ads.AdLoader;

/**
 * Keeps the answer of the ad server in the unit whose loader asked for it.
 */
public final class FullscreenAdCallback implements AdLoader.Callback {
    final FullscreenAd unit;

    public FullscreenAdCallback(FullscreenAd unit) {
        this.unit = unit;
    }

    @Override
    public void onResult(String ad) {
        unit.ad = ad;
    }
}
