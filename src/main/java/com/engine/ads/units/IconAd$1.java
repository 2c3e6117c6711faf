package com.engine.ads.units;

import com.engine.ads.AdLoader;

/**
 * Keeps the answer of the ad server in the unit whose loader asked for it.
 */
public final class IconAd$1 implements AdLoader.Callback {
    final IconAd unit;

    public IconAd$1(IconAd unit) {
        this.unit = unit;
    }

    @Override
    public void onResult(String ad) {
        unit.ad = ad;
    }
}
