package com.telnetra.build.house.tower.maniacity.world;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A block: it swings under the crane until it is made active, then it falls.
 */
public final class ScrollingActor extends Sprite {
    public boolean active;
    public float velocity;

    public ScrollingActor(Sprite sprite) {
        super(sprite);
    }
}
