/*
 * Owns the libGDX lifecycle and fills the shared statics in App and BaseScreen during create. That
 * must happen before any screen is built, because BaseScreen's constructor adds BaseScreen.context
 * to its input multiplexer. setScreen installs the new screen's input, refits the viewport and
 * lays the screen out. render keeps the platform banner and menu button in step with what the
 * current screen asks for, changing them only when a wish differs from the last value sent.
 */
package com.engine.app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.engine.core.App;
import com.engine.core.Overlay;
import com.telnetra.build.house.tower.maniacity.platform.PlatformServices;

/**
 * Runs the current screen on a 480x854 virtual screen: each frame update, then render, then the
 * active overlays on top. Input goes to the active overlays first, then to the screen, with the
 * touch point in virtual-screen units in App.touch.
 */
public abstract class BaseGame extends InputAdapter implements ApplicationListener {
    public final PlatformServices platform;
    public final Array<Overlay> overlays = new Array<>();
    public BaseScreen screen;
    /**
     * Last visibility sent to the platform, starting at false; since allowsBanner defaults to
     * true, the first frame shows the banner.
     */
    private boolean bannerVisible;
    private boolean menuVisible;
    /**
     * Window size in pixels, kept so setScreen can refit the viewport without a resize event.
     */
    private int screenWidth;
    private int screenHeight;

    public BaseGame(PlatformServices platform) {
        this.platform = platform;
    }

    public abstract BaseScreen createFirstScreen();

    @Override
    public void create() {
        App.instance = this;
        // Must be set before createFirstScreen, because the screen's constructor registers this
        // game as an input processor.
        BaseScreen.context = this;
        // Reuses a batch left from an earlier create instead of making a second one.
        if (BaseScreen.batch == null) {
            BaseScreen.batch = new SpriteBatch();
        }
        App.batch = BaseScreen.batch;
        BaseScreen.camera = new OrthographicCamera();
        // FitViewport keeps the 480x854 world and letterboxes the rest of the window.
        BaseScreen.viewport = new FitViewport(480, 854, BaseScreen.camera);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        // Runs last, after the window size is known, so setScreen can size the viewport.
        setScreen(createFirstScreen());
    }

    public void setScreen(BaseScreen next) {
        screen = next;
        // The input swap comes before layout, so the new screen gets input at once.
        next.onShow();
        resizeViewport();
        next.layout();
    }

    private void resizeViewport() {
        BaseScreen.viewport.update(screenWidth, screenHeight, true);
        // With a FitViewport the world size stays fixed, so these are 480 and 854 and the halves
        // are 240 and 427.
        App.width = BaseScreen.viewport.getWorldWidth();
        App.height = BaseScreen.viewport.getWorldHeight();
        BaseScreen.halfWidth = App.width / 2;
        BaseScreen.halfHeight = App.height / 2;
    }

    @Override
    public void resize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        resizeViewport();
        // The screen is laid out before the overlays, which sit on top of it.
        screen.layout();
        for (Overlay overlay : overlays) {
            overlay.layout();
        }
    }

    @Override
    public void render() {
        float dt = Gdx.graphics.getDeltaTime();
        screen.update(dt);
        for (Overlay overlay : overlays) {
            overlay.update(dt);
        }
        // Flipping the stored flag and passing the new value makes one platform call per change,
        // not one per frame; for example, stored false and allowsBanner true sends true once.
        if (screen.allowsBanner() != bannerVisible) {
            platform.setBannerVisible(bannerVisible = !bannerVisible);
        }
        if (screen.showsMenu() != menuVisible) {
            platform.setPlusButtonVisible(menuVisible = !menuVisible);
        }
        // Sets the GL viewport to the letterboxed area before anything is drawn.
        BaseScreen.viewport.apply();
        App.batch.setProjectionMatrix(BaseScreen.camera.combined);
        screen.render(dt);
        // Set again after the screen draws, so overlays use virtual-screen units even if the
        // screen changed the batch's projection.
        App.batch.setProjectionMatrix(BaseScreen.camera.combined);
        App.batch.begin();
        for (Overlay overlay : overlays) {
            // Inactive overlays are still updated each frame but are not drawn.
            if (overlay.active) {
                overlay.render(dt);
            }
        }
        App.batch.end();
    }

    @Override
    public void pause() {
        // Pause goes only to the screen; overlays are not told.
        screen.onPause();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    private void touchAt(int screenX, int screenY) {
        // unproject turns window pixels, with y pointing down, into virtual-screen units in place,
        // so App.touch holds the point for buttons and screens.
        BaseScreen.viewport.unproject(App.touch.set(screenX, screenY));
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false leaves every other key to the other processors.
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) {
            return false;
        }
        // Overlays are asked in the order they were created, and the first that handles back stops
        // the search.
        for (Overlay overlay : overlays) {
            if (overlay.onBackPressed()) {
                return true;
            }
        }
        return screen.onBackPressed();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchAt(screenX, screenY);
        // Any overlay that claims the touch-down keeps it from the screen.
        for (Overlay overlay : overlays) {
            if (overlay.onTouchDown(pointer)) {
                return true;
            }
        }
        return screen.onTouchDown(pointer);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        touchAt(screenX, screenY);
        // An active overlay swallows every drag, so the screen sees no drags while one is shown.
        for (Overlay overlay : overlays) {
            if (overlay.active) {
                return true;
            }
        }
        return screen.onTouchDragged(pointer);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchAt(screenX, screenY);
        for (Overlay overlay : overlays) {
            // onTouchUp is called first and onShareRequested is still called for the same overlay,
            // even when onTouchUp already used the touch.
            boolean used = overlay.onTouchUp(pointer);
            if (overlay.onShareRequested(pointer) || used) {
                return true;
            }
        }
        return screen.onTouchUp(pointer);
    }
}
