package com.engine.ui.widget;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Data of a bar drawn by its screen: a base, and a fill cropped to the progress. By default the
 * fill grows from the left.
 */
public final class ProgressBar {
    public final Sprite base;
    public final Sprite fill;
    public final Vector2 offset = new Vector2();
    public float progress;
    public float x;
    public float y;
    public boolean horizontal = true;
    public boolean reversed = true;
    public boolean inverted;
    public float paddingX;
    public float paddingY;
    public float width;
    public float height;
    public float u;
    public float v;
    public float u2;
    public float v2;

    public ProgressBar(Sprite base, Sprite fill) {
        this.base = base;
        this.fill = fill;
        width = fill.getWidth();
        height = fill.getHeight();
        u = fill.getU();
        v = fill.getV();
        u2 = fill.getU2();
        v2 = fill.getV2();
        paddingX = (base.getWidth() - width) / 2;
        paddingY = (base.getHeight() - height) / 2;
    }
}
