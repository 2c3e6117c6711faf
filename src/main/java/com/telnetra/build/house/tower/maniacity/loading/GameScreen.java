/*
 * Runs one level of the tower game. The constructor picks the level's background and world, builds
 * the pause, resume, menu, retry and home buttons and a five-button menu group, and installs a
 * gesture handler that scrolls the finished tower. Each frame, update moves the world forward
 * while playing, copies its score into a label and switches to game over when the world reports
 * it; draw then renders the background, the world through its own camera, and the controls for the
 * current state. The three touch methods send input to the controls shown in the current state,
 * and button actions fire on touch up. setState is the only place the state changes, and it also
 * drives the music and the game-over bookkeeping.
 */
package com.telnetra.build.house.tower.maniacity.loading;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.telnetra.build.house.tower.maniacity.Game;
import com.telnetra.build.house.tower.maniacity.GameAssets;
import com.telnetra.build.house.tower.maniacity.TowerGame;
import com.telnetra.build.house.tower.maniacity.data.Progress;
import com.telnetra.build.house.tower.maniacity.loading.popup.PopupMenu;
import com.telnetra.build.house.tower.maniacity.loading.popup.PopupScreen;
import com.telnetra.build.house.tower.maniacity.world.GameWorld;
import com.telnetra.build.house.tower.maniacity.world.ObjectGroup;
import com.telnetra.build.house.tower.maniacity.world.ScrollingActor;
import com.telnetra.build.house.tower.maniacity.world.WorldObject;
import com.engine.audio.MusicTrack;
import com.engine.core.App;
import com.engine.app.BaseScreen;
import com.engine.storage.Storage;
import com.engine.settings.Settings;
import com.engine.core.Social;
import com.framework.input.GestureHandler;
import com.engine.layout.Layout;
import com.engine.core.GameSession;
import com.framework.ui.Button;
import com.framework.ui.ButtonGroup;
import com.telnetra.build.house.tower.maniacity.ui.TextLabel;

/**
 * Screen for one level, with state stateStart (1) for playing, statePause (2) for paused and
 * stateOver (3) for game over.
 */
public final class GameScreen
  extends BaseScreen
{
  private final int stateStart = 1;
  private final int statePause = 2;
  private final int stateOver = 3;
  /**
   * Shared sprites, fonts, sounds, music track and ad controller used by every screen.
   */
  private GameAssets game = GameAssets.instance;
  /**
   * Shared game data: current mode, high scores, achievements and progress.
   */
  private Game data = Game.getInstance();
  /**
   * Base height of the menu group; the resume, menu, retry and home buttons sit 90 above it.
   */
  private float menuY = 190.0F;
  /**
   * Level index passed in as mode; it picks the background sprite and indexes the high-score and
   * achievement arrays.
   */
  private int levelIndex;
  private int state;
  /**
   * Read once in the constructor and raised only at game over, so during play it holds the best
   * score from before this run.
   */
  private long bestScore;
  /**
   * Last world score copied into scoreLabel; update compares against it so the label text is
   * rebuilt only when the score changes.
   */
  private long score;
  private Sprite background;
  private GameWorld world;
  private Button pauseButton;
  private Button resumeButton;
  private Button menuButton;
  private Button retryButton;
  private Button homeButton;
  private TextLabel scoreLabel;
  private boolean isNewHighScore;
  /**
   * Position of the best-score text, computed in layout and also used to place the best-score base
   * and the new-record badge.
   */
  private float scoreX;
  private float scoreY;
  private GestureHandler gestures;
  /**
   * Half sizes of the two overlay sprites, cached here so layout can centre them on the menu
   * group.
   */
  private float baseOverHalfWidth;
  private float baseOverHalfHeight;
  private float popUpBgHalfWidth;
  private float popUpBgHalfHeight;
  private ButtonGroup menuGroup;
  
  public GameScreen(int mode)
  {
    this.levelIndex = mode;
    // Stores the mode in the game data and persists it under CURRENT_MODE before any level assets
    // are picked.
    this.data.currentMode = this.levelIndex;
    Storage.put("CURRENT_MODE", this.data.currentMode);
    this.bestScore = this.data.getHighScore();
    this.background = this.game.bgSprites[this.levelIndex];
    this.world = new GameWorld(this.levelIndex);
    this.pauseButton = new Button(this.game.pauseSprites[0], "btn");
    this.pauseButton.setPressedImage(this.game.pauseSprites[1]);
    this.pauseButton.setOffset(-50.0F, -50.0F);
    this.resumeButton = new Button(this.game.btnSprites[0], "btn");
    this.resumeButton.setPressedImage(this.game.btnCSprites[0]);
    this.resumeButton.setOffset(75.0F, this.menuY + 90.0F);
    this.menuButton = new Button(this.game.btnSprites[1], "btn");
    this.menuButton.setPressedImage(this.game.btnCSprites[1]);
    this.menuButton.setOffset(-75.0F, this.menuY + 90.0F);
    this.retryButton = new Button(this.game.btnSprites[2], "btn");
    this.retryButton.setPressedImage(this.game.btnCSprites[2]);
    this.retryButton.setOffset(75.0F, this.menuY + 90.0F);
    this.homeButton = new Button(this.game.btnSprites[1], "btn");
    this.homeButton.setPressedImage(this.game.btnCSprites[1]);
    this.homeButton.setOffset(-75.0F, this.menuY + 90.0F);
    this.scoreLabel = new TextLabel(this.game.bigFont);
    // Starts in the playing state, which resets input and starts the music at the configured
    // volume.
    setState(stateStart);
    // The finished tower can only be scrolled once the game is over and it is taller than the view.
    this.gestures = new GestureHandler()
    {
      @Override
      public final boolean fling(float velocityX, float velocityY, int button)
      {
        GameWorld gameWorld = GameScreen.this.world;
        if ((gameWorld.gameOver) && (gameWorld.towerHeight > gameWorld.viewHalfHeight))
        {
          // Converts fling speed into world scroll speed, e.g. velocityY 1200 with screenScale 10
          // gives 60, which the clamp cuts to 40.
          gameWorld.scrollVelocity = (velocityY / (gameWorld.screenScale * 2.0F));
          gameWorld.scrollVelocity = MathUtils.clamp(gameWorld.scrollVelocity, -40.0F, 40.0F);
        }
        // The vertical component is passed on as zero because it has been used for the tower
        // scroll.
        return super.fling(velocityX, 0.0F, button);
      }
      
      @Override
      public final boolean pan(float x, float y, float deltaX, float deltaY)
      {
        GameWorld gameWorld = GameScreen.this.world;
        if ((gameWorld.gameOver) && (gameWorld.towerHeight > gameWorld.viewHalfHeight))
        {
          // A pan cancels any fling momentum and moves the tower directly by the drag distance in
          // world units.
          gameWorld.scrollVelocity = 0.0F;
          gameWorld.scroll(deltaY / gameWorld.screenScale);
        }
        return super.pan(x, y, deltaX, 0.0F);
      }
    };
    this.baseOverHalfWidth = (this.game.baseOverSprite.getWidth() / 2.0F);
    this.baseOverHalfHeight = (this.game.baseOverSprite.getHeight() / 2.0F);
    this.popUpBgHalfWidth = (this.game.popUpBgSprite.getWidth() / 2.0F);
    this.popUpBgHalfHeight = (this.game.popUpBgSprite.getHeight() / 2.0F);
    this.menuGroup = new ButtonGroup(0.0F, this.menuY);
    Button item;
    // Adds menu_0 and menu_1 at offsets -150 and -75; with the three buttons below, the group
    // holds five buttons spaced 75 apart from -150 to 150.
    for (int i = 0; i < 2; i++)
    {
      item = new Button(this.game.gBtnSprites[i], "menu_" + i);
      item.setOffset(i * 75 - 150, 0.0F);
      item.setPressedImage(this.game.gBtnCSprites[i]);
      this.menuGroup.add(item);
    }
    item = new Button(this.game.btnSprites[4], "menu_2");
    item.setOffset(0.0F, 0.0F);
    item.setPressedImage(this.game.btnCSprites[4]);
    this.menuGroup.add(item);
    item = new Button(this.game.btnSprites[3], "menu_3");
    item.setOffset(75.0F, 0.0F);
    item.setPressedImage(this.game.btnCSprites[3]);
    this.menuGroup.add(item);
    item = new Button(this.game.gBtnSprites[4], "menu_4");
    item.setOffset(150.0F, 0.0F);
    item.setPressedImage(this.game.gBtnCSprites[4]);
    this.menuGroup.add(item);
    // Resets the music track so each level starts it fresh; the constructor's setState call runs
    // before this line.
    this.game.track.reset();
  }
  
  @Override
  public final void onShow()
  {
    super.onShow();
    // Registers the gesture detector so pan and fling reach the handler built in the constructor.
    input.addProcessor(this.gestures.detector);
  }
  
  @Override
  public final void update(float delta)
  {
    GameWorld gameWorld = this.world;
    ObjectGroup objectGroup = gameWorld.objects;
    float cameraX = gameWorld.camera.position.x;
    float cameraY = gameWorld.camera.position.y;
    float viewHalfWidth = gameWorld.viewHalfWidth;
    float viewHalfHeight = gameWorld.viewHalfHeight;
    // World objects update in every state, so they keep animating while paused or after game over.
    for (WorldObject worldObject : objectGroup.items) {
      worldObject.update(cameraX, cameraY, viewHalfWidth, viewHalfHeight, delta);
    }
    if (this.state == stateStart)
    {
      // The world itself only advances while playing; pausing therefore freezes the tower and the
      // current block.
      this.world.update(delta);
      if (this.world.score != this.score)
      {
        this.score = this.world.score;
        this.scoreLabel.setText("" + this.score);
      }
      if (this.world.gameOver) {
        setState(stateOver);
      }
    }
    else if (this.state == stateOver)
    {
      // After game over only the tower scroll set by pan and fling is advanced.
      this.world.updateScroll();
    }
  }
  
  @Override
  public final void draw(float delta)
  {
    int i;
    
    // Draws in three passes: background with the screen camera, world with the world camera, then
    // the interface with the screen camera again.
    batch.setProjectionMatrix(camera.combined);
    batch.begin();
    this.background.draw(batch);
    // Only level 1 draws the extra star sprites over its background.
    if (this.levelIndex == 1) {
      for (i = 0; i < this.game.starCopySprites.length; i++) {
        this.game.starCopySprites[i].draw(batch);
      }
    }
    batch.end();
    GameWorld gameWorld = this.world;
    SpriteBatch spriteBatch = batch;
    spriteBatch.setProjectionMatrix(gameWorld.camera.combined);
    spriteBatch.begin();
    // Sprites drawn later appear on top; grid mode adds the buildings and decoration sprites and
    // skips the middle layer.
    if (gameWorld.gridMode) {
      gameWorld.assets.buildingsSprite.draw(spriteBatch);
    }
    gameWorld.assets.castleSprites[gameWorld.themeIndex].draw(spriteBatch);
    for (WorldObject worldObject : gameWorld.objects.items) {
      worldObject.draw(spriteBatch);
    }
    if (gameWorld.effect != null) {
      gameWorld.effect.draw(spriteBatch);
    }
    for (Sprite sprite : gameWorld.backSprites) {
      sprite.draw(spriteBatch);
    }
    if (!gameWorld.gridMode)
    {
      for (Sprite sprite : gameWorld.middleSprites) {
        sprite.draw(spriteBatch);
      }
    }
    for (Sprite sprite : gameWorld.frontSprites) {
      sprite.draw(spriteBatch);
    }
    gameWorld.guide.draw(spriteBatch);
    gameWorld.currentBlock.draw(spriteBatch);
    if (gameWorld.fading)
    {
      // Fades the falling piece as it drops: 0.7 minus 0.7 times the fall divided by 5, e.g. a
      // fall of 2.5 gives 0.35, and a fall of 5 or more gives 0 or less and it is not drawn.
      gameWorld.fadeAlpha = 0.7F - (gameWorld.fadeStartY - gameWorld.fadingSprite.getY()) / 5.0F * 0.7F;
      if (gameWorld.fadeAlpha > 0.0F) {
        gameWorld.fadingSprite.draw(spriteBatch, gameWorld.fadeAlpha);
      }
    }
    gameWorld.assets.groundSprites[gameWorld.themeIndex].draw(spriteBatch);
    if (gameWorld.gridMode) {
      gameWorld.assets.decoSprite.draw(spriteBatch);
    }
    spriteBatch.end();
    batch.setProjectionMatrix(camera.combined);
    batch.begin();
    // The score and its base sprite stay hidden until the first point is scored.
    if (this.score > 0L)
    {
      this.game.fontBaseSprite.draw(batch);
      this.scoreLabel.draw();
    }
    switch (this.state)
    {
    case stateStart: 
      this.pauseButton.draw();
      break;
    // Paused and game-over states share the overlay and menu group; game over also shows the best
    // score and, for a new record, the badge.
    case statePause: 
      this.game.baseOverSprite.draw(batch);
      this.menuGroup.draw();
      this.game.popUpBgSprite.draw(batch);
      this.resumeButton.draw();
      this.menuButton.draw();
      break;
    case stateOver: 
      this.game.bestBaseSprite.draw(batch);
      this.game.bigFont.draw(batch, "" + this.bestScore, this.scoreX, this.scoreY);
      if (this.isNewHighScore) {
        this.game.newBadgeSprite.draw(batch);
      }
      this.game.baseOverSprite.draw(batch);
      this.menuGroup.draw();
      this.game.popUpBgSprite.draw(batch);
      this.homeButton.draw();
      this.retryButton.draw();
    }
    // The shared score and coin labels are drawn in every state.
    this.game.scoreLabel.draw();
    this.game.coinLabel.draw();
    batch.end();
  }
  
  @Override
  public final boolean onTouchDown(int pointer)
  {
    boolean result = true;
    switch (this.state) {
    case stateStart: 
      // While playing, a hit on the pause button only plays the click; the state change waits for
      // touch up.
      if (this.pauseButton.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      GameWorld gameWorld = this.world;
      ScrollingActor block = gameWorld.currentBlock;
      // Any other touch activates the current block.
      if (!block.active) {
        block.active = true;
      }
      if (gameWorld.gridMode)
      {
        // Snap the current block back onto the grid cells when it sticks out of the grid.
        float width = gameWorld.currentBlock.getWidth();
        float x = gameWorld.currentBlock.getX();
        float overflow = 0.0F;
        // result keeps its value of true only when the block sticks out on the left, so it then
        // decides the direction of the snap below.
        if (x < gameWorld.gridLeft)
        {
          overflow = gameWorld.gridLeft - x;
        }
        else if (x + width > gameWorld.gridLeft + gameWorld.gridWidth)
        {
          overflow = x + width - (gameWorld.gridLeft + gameWorld.gridWidth);
          result = false;
        }
        else
        {
          result = false;
        }
        // Rounds the overflow to the nearest whole number of cells, e.g. with cellSize 40 an
        // overflow of 50 gives snap 10, and one of 30 gives snap -10, so the final overflow is 40
        // either way.
        float snap = overflow % gameWorld.cellSize;
        if (snap > gameWorld.cellSize / 2.0F) {
          snap -= gameWorld.cellSize;
        }
        // A block sticking out on the left moves by snap, one sticking out on the right moves by
        // -snap, and a block inside the grid has overflow 0 and stays put.
        x = result ? x + snap : x - snap;
        gameWorld.currentBlock.setPosition(x, gameWorld.currentBlock.getY());
      }
      // A playing touch that misses the pause button falls through to return false even after
      // moving the block.
      break;
    case statePause: 
      // The first control that takes the touch plays the click and stops the rest from being
      // checked.
      if (this.menuGroup.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      if (this.resumeButton.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      if (this.menuButton.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      break;
    case stateOver: 
      if (this.menuGroup.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      if (this.retryButton.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      if (this.homeButton.onTouchDown())
      {
        this.game.clickSound.play();
        return result;
      }
      break;
    default: 
      return false;
    }
    return false;
  }
  
  @Override
  public final boolean onTouchDragged(int pointer)
  {
    boolean result = true;
    switch (this.state)
    {
    case stateStart: 
      // Drags are forwarded so the buttons can track their pressed state; the first control that
      // takes the drag stops the rest.
      if (this.pauseButton.onTouchDragged()) {
        return result;
      }
      break;
    case statePause: 
      if ((this.menuGroup.onTouchDragged()) || (this.resumeButton.onTouchDragged()) || (this.menuButton.onTouchDragged())) {
        return result;
      }
      break;
    case stateOver: 
      if ((!this.menuGroup.onTouchDragged()) && (!this.retryButton.onTouchDragged()) && (!this.homeButton.onTouchDragged())) {
        break;
      }
      return result;
    default: 
      return false;
    }
    return false;
  }
  
  @Override
  public final boolean onTouchUp(int pointer)
  {
    boolean result = true;
    
    switch (this.state)
    {
    case stateStart: 
      if (this.pauseButton.onTouchUp())
      {
        // Pause and resume act on touch up and go through setState, so music and input are updated
        // with the state.
        setState(statePause);
        return result;
      }
      break;
    
    case statePause: 
      if (this.menuGroup.onTouchUp())
      {
        onMenuItemSelected();
        return result;
      }
      if (this.resumeButton.onTouchUp())
      {
        setState(stateStart);
        return result;
      }
      if (this.menuButton.onTouchUp())
      {
        // The screen is switched before progress is saved.
        App.instance.setScreen(new MenuScreen());
        this.data.progress.save();
        return result;
      }
      break;
    case stateOver: 
      if (this.menuGroup.onTouchUp())
      {
        onMenuItemSelected();
        return result;
      }
      if (this.retryButton.onTouchUp())
      {
        // Retry builds a fresh screen for the same level, which rebuilds the world and resets the
        // score to zero.
        App.instance.setScreen(new GameScreen(this.levelIndex));
        return result;
      }
      if (this.homeButton.onTouchUp())
      {
        App.instance.setScreen(new MenuScreen());
        this.data.progress.save();
        return result;
      }
      break;
    default: 
      return false;
    }
    return false;
  }
  
  private void onMenuItemSelected()
  {
    // The index follows the order the buttons were added: 0 opens progress, 1 shows an ad, 2
    // submits the score and shows the leaderboard, 3 shares, 4 shows more apps.
    switch (this.menuGroup.selectedIndex)
    {
    case 0: 
      Progress.open();
      break;
    case 1: 
      this.game.adController.showAd(true);
      break;
    case 2: 
      Game.getInstance().connect();
      Game.getInstance().submitScore(this.levelIndex);
      TowerGame.config.showLeaderboard(this.levelIndex);
      break;
    case 3: 
      // The mode and best score are the values shared.
      int mode = this.levelIndex;
      // iOS shares directly; other platforms use a popup that is created once, kept in
      // assets.popupScreen and reused.
      if (Gdx.app.getType() == Application.ApplicationType.iOS)
      {
        TowerGame.config.share(Social.Platform.FACEBOOK, String.valueOf(mode), "" + this.bestScore);
      }
      else
      {
        GameAssets assets = GameAssets.instance;
        if (assets.popupScreen == null)
        {
          PopupMenu popupMenu = new PopupMenu();
          assets.popupScreen = new PopupScreen(popupMenu);
        }
        PopupScreen popupScreen = assets.popupScreen;
        // The popup is laid out again before showing so it fits the current screen size.
        popupScreen.layout();
        // Showing only when hidden keeps repeated taps from showing the menu a second time.
        if (!popupScreen.panel.menu.visible)
        {
          popupScreen.panel.menu.show();
          popupScreen.setActive(true);
        }
      }
      break;
    case 4: 
      TowerGame.config.showMoreApps();
    }
  }
  
  @Override
  public final void onPause()
  {
    // Only a running game is paused; a game-over screen keeps its state when the app is paused.
    if (this.state == stateStart) {
      setState(statePause);
    }
  }
  
  @Override
  public final boolean onBackPressed()
  {
    // Back is always consumed; it pauses a running game and does nothing in the paused or
    // game-over state.
    switch (this.state)
    {
    case stateStart: 
      setState(statePause);
      return true;
    }
    return true;
  }
  
  @Override
  public final boolean showsMenu()
  {
    // The menu and banner are allowed in the paused and game-over states only.
    return this.state != stateStart;
  }
  
  @Override
  public final boolean allowsBanner()
  {
    return this.state != stateStart;
  }
  
  private void setState(int newState)
  {
    this.state = newState;
    // Input is reset on every state change.
    resetInput();
    if (this.state == statePause)
    {
      MusicTrack musicPlayer = this.game.track;
      if ((musicPlayer.music != null) && (musicPlayer.music.isPlaying())) {
        musicPlayer.music.pause();
      }
    }
    else
    {
      // Music plays in both the playing and game-over states, so resuming from pause restarts the
      // track.
      this.game.track.play(Settings.musicVolume);
    }
    switch (this.state)
    {
    case stateOver: 
      Game gameData = this.data;
      int mode = this.levelIndex;
      long finalScore = this.score;
      Progress progress = this.data.progress;
      // The branch depends on the games-played count mod 5: 1 with ads enabled shows an ad, 3
      // opens progress, and any other count, or 1 with ads off, only calls onGameOver and records
      // progress.
      if ((Game.isAdsEnabled()) && (Settings.gamesPlayed % 5 == 1))
      {
        Game.onGameOver();
        GameAssets.instance.adController.showAd(true);
      }
      else if (Settings.gamesPlayed % 5 == 3)
      {
        Progress.open();
        if (GameSession.getInstance().moreGamesAd.active)
        {
          Game.onGameOver();
        }
        else
        {
          Game.onGameOver();
          // Progress is recorded here only when the more-games ad is inactive, and the ad branch
          // above never records it.
          progress.record();
        }
      }
      else
      {
        Game.onGameOver();
        progress.record();
      }
      // Only a strictly higher score replaces the stored high score, which is saved under
      // HIGHSCORE plus the mode.
      if (finalScore > gameData.highScores[mode])
      {
        gameData.highScores[mode] = finalScore;
        Storage.put("HIGHSCORE" + mode, gameData.highScores[mode]);
      }
      for (int j = 0; j < gameData.achievementsCompleted[mode].length; j++) {
        // Each achievement not yet done whose threshold the score reaches is marked, saved and
        // unlocked with id 4 times mode plus j, e.g. mode 2 and j 1 give 9.
        if ((!gameData.achievementsCompleted[mode][j]) && (finalScore >= gameData.achievementScores[j]))
        {
          gameData.achievementsCompleted[mode][j] = true;
          Storage.putBoolean("ACH_COMP" + mode + "_" + j, gameData.achievementsCompleted[mode][j]);
          Game.unlockAchievement(4 * mode + j);
        }
      }
      gameData.submitScore(mode);
      
      // Compares against the best score from before this run, so a score equal to it does not
      // count as a new record.
      this.isNewHighScore = (this.score > this.bestScore);
      if (this.isNewHighScore) {
        this.bestScore = this.score;
      }
    }
  }
  
  @Override
  public final void layout()
  {
    // The score label sits 25 below the top edge, with its base sprite 70 to the left and 44 below
    // it.
    this.scoreLabel.setPosition(halfWidth, halfHeight * 2.0F - 25.0F);
    this.game.fontBaseSprite.setPosition(halfWidth - 70.0F, this.scoreLabel.position.y - 44.0F);
    // The best-score text and the sprites around it are placed from scoreX and scoreY, so they
    // move together.
    this.scoreX = (halfWidth + 10.0F);
    this.scoreY = (halfHeight * 2.0F - 71.0F);
    this.game.bestBaseSprite.setPosition(halfWidth - 107.0F, this.scoreY - 51.0F);
    this.game.newBadgeSprite.setPosition(this.scoreX + 61.0F, this.scoreY - 50.0F);
    Layout.align(this.background, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM, this.background.getHeight() / 2.0F);
    Layout.align(this.pauseButton, Layout.Anchor.RIGHT, Layout.Anchor.TOP);
    Layout.align(this.resumeButton, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    Layout.align(this.menuButton, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    Layout.align(this.retryButton, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    Layout.align(this.homeButton, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    this.game.scoreLabel.setPosition(halfWidth, halfHeight);
    this.game.coinLabel.setPosition(halfWidth, halfHeight * 1.4F);
    // The shared popup is laid out again only if the share button has already created it.
    if (this.game.popupScreen != null) {
      this.game.popupScreen.layout();
    }
    Layout.align(this.menuGroup, Layout.Anchor.CENTER, Layout.Anchor.BOTTOM);
    // Both panels are centred on the menu group, and the button panel sits 90 higher to match the
    // menuY+90 offset of the resume, menu, retry and home buttons.
    this.game.baseOverSprite.setPosition(this.menuGroup.position.x - this.baseOverHalfWidth, this.menuGroup.position.y - this.baseOverHalfHeight);
    this.game.popUpBgSprite.setPosition(this.menuGroup.position.x - this.popUpBgHalfWidth, this.menuGroup.position.y - this.popUpBgHalfHeight + 90.0F);
  }
}
