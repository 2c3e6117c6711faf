/*
 * Moves one sprite to the right at its own speed and wraps it around the camera's view so it comes
 * back in on the other side. Callers pass the camera centre and half-sizes each frame. The
 * sideways wrap goes only one way; the vertical wrap goes both ways.
 */
package com.telnetra.build.house.tower.maniacity.world;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A sprite that drifts sideways and wraps around the camera's view, across and up and down.
 */
public final class WorldObject {
    public final Sprite sprite;
    public final float speed;

    public WorldObject(Sprite sprite, float speed) {
        this.sprite = sprite;
        this.speed = speed;
    }

    public void update(float cameraX, float cameraY, float viewHalfWidth, float viewHalfHeight, float dt) {
        float x = sprite.getX() + speed * dt;
        float y = sprite.getY();
        if (x > cameraX + viewHalfWidth) {
            // Shifting by the view width plus the sprite width puts the sprite just past the left
            // edge: with a half-width of 6 and the centre at 6, a sprite 2 wide at x 12.1 moves to
            // -1.9.
            x -= viewHalfWidth * 2 + sprite.getWidth();
        }
        if (y + sprite.getHeight() < cameraY - viewHalfHeight) {
            y += viewHalfHeight * 2 + sprite.getHeight();
        } else if (y > cameraY + viewHalfHeight) {
            y -= viewHalfHeight * 2 + sprite.getHeight();
        }
        sprite.setPosition(x, y);
    }

    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
    }
}
