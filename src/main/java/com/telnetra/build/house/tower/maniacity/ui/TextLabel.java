/*
 * Draws a string in a fixed font into the shared App.batch, centred horizontally on its position.
 * A zero target width with wrapping off keeps it on one line, and the batch must already be begun
 * when draw() is called.
 */
package com.telnetra.build.house.tower.maniacity.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.engine.core.App;

/**
 * Text centred on its position.
 */
public final class TextLabel {
    public final BitmapFont font;
    public final Vector2 position = new Vector2();
    public String text = "";

    public TextLabel(BitmapFont font) {
        this.font = font;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    public void draw() {
        font.draw(App.batch, text, position.x, position.y, 0, Align.center, false);
    }
}
