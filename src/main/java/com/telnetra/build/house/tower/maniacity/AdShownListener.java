/*
 * Reruns the game's static prepare and refresh steps whenever the event hub fires.
 */
package com.telnetra.build.house.tower.maniacity;

import com.engine.core.handlers.EventHub;

/**
 * On each event, Game.prepare() runs before Game.refresh().
 */
public final class AdShownListener implements EventHub.Listener {
    final GameAssets assets;

    public AdShownListener(GameAssets assets) {
        this.assets = assets;
    }

    @Override
    public final void onEvent() {
        Game.prepare();
        Game.refresh();
    }
}
