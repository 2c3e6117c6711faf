package com.engine.ads.units;

import com.engine.ads.AdLoader;

/**
 * Keeps the answer of the ad server in the unit whose loader asked for it.
 */
public final class FullscreenAd$1 implements AdLoader.Callback {
    final FullscreenAd unit;

    public FullscreenAd$1(FullscreenAd unit) {
        this.unit = unit;
    }

    @Override
    public void onResult(String ad) {
        unit.ad = ad;
    }
}
