/*
 * Starts the game on the desktop by running TowerGame in a 480 by 854 window titled Tower Mania
 * through the LWJGL3 backend.
 */
package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Tower Mania");
        config.setWindowedMode(480, 854);
        new Lwjgl3Application(new TowerGame(), config);
    }
}
