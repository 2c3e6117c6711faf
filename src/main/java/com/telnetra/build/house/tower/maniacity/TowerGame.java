/*
 * Starts the libGDX game. It stores the platform services in a static field, sets the app's short
 * and full names, creates the shared SpriteBatch and opens on LoadingScreen.
 */
package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.telnetra.build.house.tower.maniacity.loading.LoadingScreen;
import com.telnetra.build.house.tower.maniacity.platform.DefaultServices;
import com.telnetra.build.house.tower.maniacity.platform.PlatformServices;
import com.engine.app.AppInfo;
import com.engine.app.BaseGame;
import com.engine.app.BaseScreen;

public final class TowerGame extends BaseGame {
    public static PlatformServices config;

    public TowerGame() {
        // With no arguments it falls back to DefaultServices.
        this(new DefaultServices());
    }

    public TowerGame(PlatformServices config) {
        super(config);
        TowerGame.config = config;
        // Runs in the constructor, so AppInfo.shortName, which GameSession.initialize reads, is
        // set before create.
        configureAppIds();
    }

    public static void configureAppIds() {
        AppInfo.shortName = "tm";
        AppInfo.fullName = "towermania";
    }

    @Override
    public final BaseScreen createFirstScreen() {
        return new LoadingScreen();
    }

    @Override
    public final void create() {
        // The batch is assigned before BaseGame.create runs, so it already exists for whatever
        // that method sets up.
        BaseScreen.batch = new SpriteBatch();
        super.create();
    }
}
