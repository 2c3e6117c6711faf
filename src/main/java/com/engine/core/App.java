package com.engine.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.engine.app.BaseGame;

/**
 * Shared state of the running game: the game itself, its batch, the virtual screen size and the
 * last touch point in virtual-screen units.
 */
public final class App {
    public static BaseGame instance;
    public static SpriteBatch batch;
    public static float width;
    public static float height;
    public static final Vector2 touch = new Vector2();
}
