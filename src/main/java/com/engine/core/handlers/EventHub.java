/*
 * Holds the no-argument callback that AdController fires after showAd.
 */
package com.engine.core.handlers;

public final class EventHub {
    public interface Listener {
        void onEvent();
    }
}
