/*
 * Pairs a platform-services handle with one listener, which each showAd call notifies.
 */
package com.engine.ads.units;

import com.engine.core.handlers.EventHub;
import com.telnetra.build.house.tower.maniacity.platform.PlatformServices;

/**
 * Shows the full-screen ad through the platform services, then tells its listener.
 */
public final class AdController {
    public final PlatformServices platform;
    public final EventHub.Listener listener;

    public AdController(PlatformServices platform, EventHub.Listener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void showAd(boolean fullScreen) {
        // Passing false skips the platform call but still fires the listener.
        if (fullScreen) {
            platform.showFullScreenAd();
        }
        // Reached on every call, so the listener runs once per showAd whether or not an ad was
        // requested.
        listener.onEvent();
    }
}
