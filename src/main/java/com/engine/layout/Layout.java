package com.engine.layout;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.engine.core.App;
import com.framework.ui.Button;
import com.framework.ui.ButtonGroup;

/**
 * Places sprites, buttons and groups on the virtual screen relative to an edge or its centre.
 */
public final class Layout {
    private static final Layout instance = new Layout();

    public enum Anchor {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public static Layout getInstance() {
        return instance;
    }

    /** The coordinate of an anchor: 0 for left and bottom, size / 2 for centre, end for right and top. */
    public static float position(Anchor anchor, float size, float end, float offset) {
        switch (anchor) {
            case CENTER:
                return size / 2 + offset;
            case RIGHT:
            case TOP:
                return end + offset;
            default:
                return offset;
        }
    }

    /** Centres the sprite on the anchor point, offsetY above it. */
    public static void align(Sprite sprite, Anchor horizontal, Anchor vertical, float offsetY) {
        sprite.setCenter(position(horizontal, App.width, App.width, 0), position(vertical, App.height, App.height, offsetY));
    }

    public static void align(Button button, Anchor horizontal, Anchor vertical) {
        button.setPosition(position(horizontal, App.width, App.width, button.offset.x), position(vertical, App.height, App.height, button.offset.y));
    }

    public static void align(ButtonGroup group, Anchor horizontal, Anchor vertical) {
        group.position.set(position(horizontal, App.width, App.width, group.offset.x), position(vertical, App.height, App.height, group.offset.y));
    }
}
