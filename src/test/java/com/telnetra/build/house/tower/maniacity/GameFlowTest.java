/*
 * End-to-end tests of TowerGame. Before each test, start() gives a fresh game already at the menu.
 * The tests then tap points of the virtual screen, send keys and step the current screen in 1/30 s
 * frames. Private screen fields are read by reflection. Tests set world fields such as score,
 * gameOver, block x and tower height directly, to reach states without real play. The shared
 * services spy records what the game asks of the platform, and Storage preferences show what it
 * saved.
 */
package com.telnetra.build.house.tower.maniacity;

import static com.telnetra.build.house.tower.maniacity.GameTestSupport.field;
import static com.telnetra.build.house.tower.maniacity.GameTestSupport.services;
import static com.telnetra.build.house.tower.maniacity.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.engine.core.GameSession;
import com.engine.core.Social;
import com.engine.settings.Settings;
import com.engine.storage.Storage;
import com.framework.input.GestureHandler;
import com.telnetra.build.house.tower.maniacity.loading.GameScreen;
import com.telnetra.build.house.tower.maniacity.loading.MenuScreen;
import com.telnetra.build.house.tower.maniacity.loading.popup.PopupScreen;
import com.telnetra.build.house.tower.maniacity.world.GameWorld;
import org.junit.Before;
import org.junit.Test;

public class GameFlowTest {
    /**
     * Rebuilt by start() for every test; its screen field is the current screen that all helpers
     * drive.
     */
    private TowerGame game;

    @Before
    public void start() {
        game = GameTestSupport.startGame();
    }

    /**
     * Switches straight to a game screen for the mode, skipping the menu, and returns that
     * screen's private world so the test can read and set play state.
     */
    private GameWorld play(int mode) throws ReflectiveOperationException {
        game.setScreen(new GameScreen(mode));
        return field(game.screen, "world");
    }

    /**
     * Steps the current screen in fixed 1/30 s frames until their sum reaches seconds; for
     * example, run(2) runs about 60 frames.
     */
    private void run(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 30f) {
            game.screen.update(1 / 30f);
        }
    }

    /** Ends the level with a score, through the world's game over. */
    private void endWith(GameWorld world, int score) {
        world.score = score;
        world.gameOver = true;
        // A few frames let the screen notice gameOver and do its game-over work (ads, counts,
        // saving) before the test checks it.
        run(0.1f);
    }

    @Test
    public void loadingOpensTheMenuWithAssetsAndAdUnitsAndTheAdControllerFiresItsListener() {
        // startGame has already stepped loading until the menu appeared, so the ad units must
        // exist by now.
        assertTrue(game.screen instanceof MenuScreen);
        GameSession session = GameSession.getInstance();
        assertTrue(session.moreGamesAd.active);
        assertNull(session.fullscreenAd.ad);
        assertNotNull(session.iconAd.loader);
        GameAssets.instance.adController.showAd(true);
        verify(services).showFullScreenAd();
        verify(services).setBannerVisible(true);
    }

    @Test
    public void menuPlaysTheChosenModeAndExitsThroughThePlatform() {
        // Coordinates count y up from the bottom; these two taps are expected to start play in
        // mode 1 and store that mode.
        tap(game, 330, 527);
        tap(game, 240, 327);
        assertTrue(game.screen instanceof GameScreen);
        assertEquals(1, Game.getInstance().currentMode);
        assertEquals(1, Storage.getInstance().prefs.getInteger("CURRENT_MODE"));
        game.setScreen(new MenuScreen());
        // This point is expected to be the menu's exit button, which hands the exit to the
        // platform.
        tap(game, 240, 120);
        verify(services).exit();
    }

    @Test
    public void aBlockOnTheTowerScoresAndAMissEndsTheGameKeepingTheHighScore() throws Exception {
        GameWorld world = play(0);
        float height = world.towerHeight;
        // The tap drops the block; two seconds of frames let it land and raise the tower.
        tap(game, 240, 400);
        run(2);
        assertEquals(1, world.score);
        assertTrue(world.towerHeight > height);
        tap(game, 240, 400);
        // Moving the next block to x 0 puts it off the tower, so this drop misses and ends the
        // game.
        world.currentBlock.setX(0);
        run(3);
        assertTrue(world.gameOver && game.screen.showsMenu());
        assertEquals(1, world.score);
        // A fresh Game.init must still show the score of 1 as the best for mode 0.
        Game.init();
        assertEquals(1, Game.getInstance().highScores[0]);
        assertTrue(field(game.screen, "isNewHighScore"));
    }

    @Test
    public void gridModeSnapsTheBlockToTheCellsOnEitherSide() throws Exception {
        GameWorld world = play(0);
        // Placed 1.3 left of the grid, the block snaps to gridLeft - 1; on the right, 1.7 past the
        // edge snaps to 2.
        world.currentBlock.setX(world.gridLeft - 1.3f);
        tap(game, 240, 400);
        assertEquals(world.gridLeft - 1, world.currentBlock.getX(), 0.001f);
        world.currentBlock.setX(world.gridLeft + world.gridWidth - world.currentBlock.getWidth() + 1.7f);
        tap(game, 240, 400);
        assertEquals(world.gridLeft + world.gridWidth - world.currentBlock.getWidth() + 2, world.currentBlock.getX(), 0.001f);
    }

    @Test
    public void scrollingAfterGameOverStaysWithinTheTower() throws Exception {
        GameWorld world = play(1);
        GestureHandler gestures = field(game.screen, "gestures");
        // Before game over, even a large pan leaves the camera at viewHalfHeight, the lowest view.
        gestures.pan(0, 0, 0, 5000);
        assertEquals(world.viewHalfHeight, world.camera.position.y, 0.001f);
        world.towerHeight = 40;
        endWith(world, 0);
        gestures.pan(0, 0, 0, 100000);
        // With the tower at 40, a huge upward pan stops at 44, and a huge downward pan at
        // viewHalfHeight.
        assertEquals(44, world.camera.position.y, 0.001f);
        gestures.pan(0, 0, 0, -100000);
        assertEquals(world.viewHalfHeight, world.camera.position.y, 0.001f);
        gestures.fling(0, 100000, 0);
        // A very fast fling comes out as a scroll velocity of 40.
        assertEquals(40, world.scrollVelocity, 0.001f);
    }

    @Test
    public void backPausesResumeGoesOnAndHomeSavesTheMode() throws Exception {
        play(1);
        // BACK pauses into the menu, this tap resumes, and an app pause shows the menu again.
        game.keyDown(Input.Keys.BACK);
        assertTrue(game.screen.showsMenu());
        tap(game, 315, 280);
        assertFalse(game.screen.showsMenu());
        game.pause();
        assertTrue(game.screen.showsMenu());
        // Writing 0 over CURRENT_MODE shows that going home writes back the mode being played,
        // which is 1.
        Storage.put("CURRENT_MODE", 0);
        tap(game, 165, 280);
        assertTrue(game.screen instanceof MenuScreen);
        assertEquals(1, Storage.getInstance().prefs.getInteger("CURRENT_MODE"));
    }

    @Test
    public void gameOverCountsGamesShowingAnAdAndLaterTheRatePage() throws Exception {
        // After 1 earlier game, the game over shows a full-screen ad but no rate page; after 3, it
        // asks to rate and stores GAMES_PLAYED as 4.
        Settings.gamesPlayed = 1;
        endWith(play(0), 0);
        verify(services).showFullScreenAd();
        verify(services, never()).rateApp();
        Settings.gamesPlayed = 3;
        endWith(play(0), 0);
        verify(services).rateApp();
        assertEquals(4, Storage.getInstance().prefs.getInteger("GAMES_PLAYED"));
    }

    @Test
    public void anAchievementUnlocksOnceAndIsRemembered() throws Exception {
        // Two scores of 5 in mode 1 must unlock achievement 4 just once and store ACH_COMP1_0, yet
        // submit both scores.
        endWith(play(1), 5);
        endWith(play(1), 5);
        verify(services, times(1)).unlockAchievement(4);
        verify(services, never()).unlockAchievement(5);
        assertTrue(Storage.getInstance().prefs.getBoolean("ACH_COMP1_0"));
        verify(services, times(2)).submitScore(1, 5);
    }

    @Test
    public void sharePopupSharesTheBestScoreOfTheModeAndBackClosesIt() throws Exception {
        // Storing 7 and calling Game.init makes 7 the mode 0 best, so the share must send 7, not
        // this game's 0.
        Storage.put("HIGHSCORE0", 7L);
        Game.init();
        endWith(play(0), 0);
        // This tap opens the share popup from the game-over screen, which hides the banner.
        tap(game, 315, 190);
        PopupScreen popup = GameAssets.instance.popupScreen;
        assertTrue(popup.active);
        verify(services).setBannerVisible(false);
        // Advances the popup by one second before the next tap or check.
        popup.update(1);
        tap(game, 165, 427);
        verify(services).share(Social.Platform.TWITTER, "Classic", "7");
        // BACK closes the popup after an update, and the banner shows again.
        game.keyDown(Input.Keys.BACK);
        popup.update(1);
        assertFalse(popup.active);
        verify(services).setBannerVisible(true);
    }
}
