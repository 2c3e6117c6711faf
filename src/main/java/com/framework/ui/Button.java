/*
 * Tracks a press with two flags: held is set only by a touch-down inside, and pressed follows
 * whether that held touch is still inside. Hit tests use the scaled image size around the centre.
 */
package com.framework.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.engine.core.App;

/**
 * A button centred on its position: it shows its pressed image while a touch that began on it is
 * held inside, and reports a release inside it. Touches are read from App.touch.
 */
public class Button {
    public final Sprite image;
    public final String name;
    public Sprite pressedImage;
    public final Vector2 position = new Vector2();
    public final Vector2 offset = new Vector2();
    public float scale = 1;
    public boolean pressed;
    private boolean held;

    public Button(Sprite image, String name) {
        this.image = image;
        this.name = name;
    }

    public void setPressedImage(Sprite pressedImage) {
        this.pressedImage = pressedImage;
    }

    public void setOffset(float x, float y) {
        offset.set(x, y);
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    public boolean contains(Vector2 point) {
        // Example: a 100x40 image at scale 1.5 centred on (240,400) accepts x from 165 to 315 and
        // y from 370 to 430.
        return Math.abs(point.x - position.x) <= image.getWidth() * scale / 2
                && Math.abs(point.y - position.y) <= image.getHeight() * scale / 2;
    }

    public void draw() {
        // Falls back to the normal image when no pressed image is set.
        Sprite sprite = pressed && pressedImage != null ? pressedImage : image;
        sprite.setScale(scale);
        sprite.setCenter(position.x, position.y);
        sprite.draw(App.batch);
    }

    public boolean onTouchDown() {
        // A touch-down outside clears both flags, so later drags and releases are ignored.
        held = pressed = contains(App.touch);
        return held;
    }

    public boolean onTouchDragged() {
        pressed = held && contains(App.touch);
        // Returns held, not pressed, so a drag that leaves the button still counts as handled.
        return held;
    }

    public boolean onTouchUp() {
        // True only when the touch both began and ended inside the button.
        boolean released = held && contains(App.touch);
        held = pressed = false;
        return released;
    }
}
