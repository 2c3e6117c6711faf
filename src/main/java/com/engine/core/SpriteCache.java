package com.engine.core;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Sprites shared by the session, two slots in each set.
 */
public final class SpriteCache {
    private static SpriteCache instance;
    public final Sprite[] primarySprites = new Sprite[2];
    public final Sprite[] secondarySprites = new Sprite[2];

    public static SpriteCache getInstance() {
        if (instance == null) {
            instance = new SpriteCache();
        }
        return instance;
    }
}
