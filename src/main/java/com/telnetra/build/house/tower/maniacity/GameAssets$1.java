package com.telnetra.build.house.tower.maniacity;

import com.engine.core.handlers.EventHub;

/**
 * On each event, Game.prepare() runs before Game.refresh().
 */
public final class GameAssets$1 implements EventHub.Listener {
    final GameAssets val$a;

    public GameAssets$1(GameAssets assets) {
        this.val$a = assets;
    }

    @Override
    public final void onEvent() {
        Game.prepare();
        Game.refresh();
    }
}
