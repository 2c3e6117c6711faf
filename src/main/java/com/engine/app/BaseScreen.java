package com.engine.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A screen of the game. The camera, viewport and batch are shared by all screens; the running
 * game routes input, pause, back and layout to the current screen.
 */
public abstract class BaseScreen {
    public static BaseGame context;
    public static OrthographicCamera camera;
    public static Viewport viewport;
    public static SpriteBatch batch;
    public static float halfWidth;
    public static float halfHeight;
    public final InputMultiplexer input = new InputMultiplexer();

    public BaseScreen() {
        input.addProcessor(context);
    }

    /** Installs this screen's input when it becomes the current screen. */
    public void onShow() {
        Gdx.input.setInputProcessor(input);
    }

    public void update(float dt) {
    }

    public void render(float dt) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw(dt);
    }

    public void draw(float dt) {
    }

    public void layout() {
    }

    public void onPause() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onTouchDown(int pointer) {
        return false;
    }

    public boolean onTouchDragged(int pointer) {
        return false;
    }

    public boolean onTouchUp(int pointer) {
        return false;
    }

    /** Drops any gesture in progress, so a touch begun in one state does not carry into the next. */
    public void resetInput() {
        for (InputProcessor processor : input.getProcessors()) {
            if (processor instanceof GestureDetector) {
                ((GestureDetector) processor).reset();
            }
        }
    }

    public boolean showsMenu() {
        return false;
    }

    public boolean allowsBanner() {
        return true;
    }

    public boolean isModal() {
        return false;
    }

    public boolean isPersistent() {
        return false;
    }
}
