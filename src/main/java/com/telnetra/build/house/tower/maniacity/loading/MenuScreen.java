/*
 * Draws the home screen: a row of mode buttons, a play button and an exit button over a
 * background, with a ray behind the selected mode. Touch-down, drag and touch-up are offered to
 * the mode group, then play, then exit, and the first control that claims the event ends the
 * chain. A click sound plays on any claimed touch-down. Releasing on a mode button moves the ray
 * to that mode. Play opens a GameScreen for the selected mode. Both the exit button and the back
 * key quit through the platform services.
 */
package com.telnetra.build.house.tower.maniacity.loading;

import com.telnetra.build.house.tower.maniacity.Game;
import com.telnetra.build.house.tower.maniacity.GameAssets;
import com.telnetra.build.house.tower.maniacity.TowerGame;
import com.engine.app.BaseScreen;
import com.engine.core.App;
import com.engine.layout.Layout;
import com.framework.ui.Button;
import com.framework.ui.ButtonGroup;

/**
 * Home screen: pick mode 0 or 1, play it, or leave the game.
 */
public final class MenuScreen extends BaseScreen {
    private final GameAssets game = GameAssets.instance;
    private final ButtonGroup modeGroup = new ButtonGroup(0, 100);
    private final Button playButton = new Button(game.playSprite, "play");
    private final Button exitButton = new Button(game.exitSprites[0], "exit");
    /**
     * Starts on the mode saved in Game, so Game.init() must have run before this screen is built.
     */
    private int mode = Game.getInstance().currentMode;

    public MenuScreen() {
        for (int i = 0; i < game.modeSprites.length; i++) {
            Button modeButton = new Button(game.modeSprites[i], "mode_" + i);
            // Buttons sit 180 apart around the centre, so two sprites get offsets of -90 and 90.
            modeButton.setOffset(i * 180 - 90, 0);
            modeGroup.add(modeButton);
        }
        playButton.setOffset(0, -100);
        exitButton.setPressedImage(game.exitSprites[1]);
        exitButton.setOffset(0, 120);
    }

    @Override
    public void layout() {
        Layout.align(game.bgSprite, Layout.Anchor.CENTER, Layout.Anchor.CENTER, 0);
        Layout.align(modeGroup, Layout.Anchor.CENTER, Layout.Anchor.CENTER);
        Layout.align(playButton, Layout.Anchor.CENTER, Layout.Anchor.CENTER);
        Layout.align(exitButton, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    }

    @Override
    public void draw(float dt) {
        batch.begin();
        game.bgSprite.draw(batch);
        // mode indexes modeGroup.items, so it must stay below the number of mode sprites.
        Button selected = modeGroup.items.get(mode);
        // The ray is centred on the selected button by adding that button's offset to the group's
        // position.
        game.raySprite.setCenter(modeGroup.position.x + selected.offset.x, modeGroup.position.y + selected.offset.y);
        game.raySprite.draw(batch);
        modeGroup.draw();
        playButton.draw();
        exitButton.draw();
        batch.end();
    }

    @Override
    public boolean onTouchDown(int pointer) {
        // Because of short-circuiting, only the first control that takes the touch is asked, and
        // later ones never see it.
        if (modeGroup.onTouchDown() || playButton.onTouchDown() || exitButton.onTouchDown()) {
            game.clickSound.play();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchDragged(int pointer) {
        return modeGroup.onTouchDragged() || playButton.onTouchDragged() || exitButton.onTouchDragged();
    }

    @Override
    public boolean onTouchUp(int pointer) {
        if (modeGroup.onTouchUp()) {
            // Only a release on a mode button changes the mode, and nothing is written to storage
            // here.
            mode = modeGroup.selectedIndex;
        } else if (playButton.onTouchUp()) {
            App.instance.setScreen(new GameScreen(mode));
        } else if (exitButton.onTouchUp()) {
            // The exit button goes through onBackPressed so that it and the back key share one
            // path.
            onBackPressed();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        TowerGame.config.exit();
        return true;
    }
}
