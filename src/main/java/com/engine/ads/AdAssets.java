package com.engine.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Images the ad views share; backgrounds[0] is the dim box drawn behind popups.
 */
public final class AdAssets {
    private static AdAssets instance;
    public final Sprite[] backgrounds = {new Sprite(new Texture(Gdx.files.internal("data/ads/box.png")))};

    public static AdAssets getInstance() {
        if (instance == null) {
            instance = new AdAssets();
        }
        return instance;
    }
}
