/*
 * Runs one level of the stacking game in world units and owns the level's camera. The constructor
 * lays out the ground, castle, crane machinery, clouds and a base block, then hangs the first
 * block. update(dt) advances play each frame. The block swings under the crane until its active
 * flag is set elsewhere, then falls under gravity. land() either stacks it, raising score and
 * towerHeight and starting a particle effect, or turns it into a fading copy whose fall sets
 * gameOver. The camera eases toward just above the tower top, and scroll and updateScroll let the
 * player pan within that range.
 */
package com.telnetra.build.house.tower.maniacity.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.engine.app.BaseScreen;
import com.engine.core.App;
import com.telnetra.build.house.tower.maniacity.GameAssets;

/**
 * One level in world units (40 pixels a unit) with its own camera. A block swings under the crane;
 * once active it falls. It stays on the tower when its centre is over the top block, else it falls
 * past, fading, and after 5 units of fall the game is over. Mode 0 plays on a grid.
 */
public final class GameWorld {
    private static final float GRAVITY = 30;
    private static final float SWING = 4;
    private static final float FADE_DISTANCE = 5;
    public final GameAssets assets = GameAssets.instance;
    public final int themeIndex;
    public final boolean gridMode;
    public final OrthographicCamera camera;
    /**
     * Half the view in units at 40 pixels a unit, so a 480-wide screen gives 6, a view 12 units
     * wide.
     */
    public final float viewHalfWidth = App.width / 80;
    public final float viewHalfHeight = App.height / 80;
    public final float screenScale;
    public final ObjectGroup objects = new ObjectGroup();
    public final Array<Sprite> backSprites = new Array<>();
    public final Array<Sprite> middleSprites = new Array<>();
    public final Array<Sprite> frontSprites = new Array<>();
    public final Sprite guide = assets.craneSprite;
    public ScrollingActor currentBlock;
    public Sprite effect;
    public int score;
    public float towerHeight;
    public boolean gameOver;
    public boolean fading;
    public Sprite fadingSprite;
    public float fadeStartY;
    public float fadeAlpha;
    public float gridLeft;
    public float gridWidth;
    public float cellSize = 1;
    public float scrollVelocity;
    private boolean falling;
    private float swingTime;
    private float effectTime;
    private float effectX;
    private float effectY;

    public GameWorld(int mode) {
        themeIndex = mode;
        gridMode = mode == 0;
        camera = new OrthographicCamera(viewHalfWidth * 2, viewHalfHeight * 2);
        camera.position.set(viewHalfWidth, viewHalfHeight, 0);
        camera.update();
        // Screen pixels per world unit: the viewport's screen height divided by the view height.
        screenScale = BaseScreen.viewport.getScreenHeight() / (viewHalfHeight * 2);
        Sprite ground = assets.groundSprites[mode];
        // The ground is centred horizontally at y 0, and its height becomes the base line for
        // everything built on it.
        ground.setPosition(viewHalfWidth - ground.getWidth() / 2, 0);
        float groundTop = ground.getHeight();
        Sprite castle = assets.castleSprites[mode];
        castle.setPosition(viewHalfWidth - castle.getWidth() / 2, groundTop);
        // Only grid mode places the buildings and decoration and takes the grid span from the
        // buildings sprite; in mode 1, gridLeft and gridWidth stay 0.
        if (gridMode) {
            assets.buildingsSprite.setPosition(viewHalfWidth - assets.buildingsSprite.getWidth() / 2, groundTop);
            assets.decoSprite.setPosition(viewHalfWidth - assets.decoSprite.getWidth() / 2, 0);
            gridLeft = assets.buildingsSprite.getX();
            gridWidth = assets.buildingsSprite.getWidth();
        }
        // The lifter and the machine sit 0.5 units in from the left and right edges.
        assets.lifterSprite.setPosition(0.5f, groundTop);
        assets.machineSprite.setPosition(viewHalfWidth * 2 - assets.machineSprite.getWidth() - 0.5f, groundTop);
        frontSprites.add(assets.lifterSprite, assets.machineSprite);
        for (Sprite cloud : assets.cloudSprites[mode]) {
            // Each cloud is its own copy of the shared sprite with a random speed from 0.3 to 1,
            // placed anywhere across the view and in its upper half.
            WorldObject object = new WorldObject(new Sprite(cloud), MathUtils.random(0.3f, 1.0f));
            object.sprite.setPosition(MathUtils.random(0, viewHalfWidth * 2), MathUtils.random(viewHalfHeight, viewHalfHeight * 2));
            objects.items.add(object);
        }
        // The base block is always sprite 0 of the theme, and towerHeight starts at its top.
        Sprite base = new Sprite(assets.blockSprites[mode][0]);
        base.setPosition(viewHalfWidth - base.getWidth() / 2, groundTop);
        backSprites.add(base);
        towerHeight = groundTop + base.getHeight();
        newBlock();
        // A zero step hangs the first block under the crane before the first frame without
        // advancing time.
        update(0);
    }

    private void newBlock() {
        // Block sprites cycle through five per theme starting at index 1: score 0 uses 1, score 4
        // uses 0 and score 5 uses 1 again.
        currentBlock = new ScrollingActor(assets.blockSprites[themeIndex][(score + 1) % 5]);
        // Reset so that the drop sound plays once for the new block.
        falling = false;
    }

    private float topCameraY() {
        // The camera's resting centre is 4 units above the tower top but never below
        // viewHalfHeight, so early on the ground stays at the bottom edge.
        return Math.max(viewHalfHeight, towerHeight + 4);
    }

    public void update(float dt) {
        swingTime += dt;
        ScrollingActor block = currentBlock;
        // The crane hangs from the top of the current view, so it follows the camera rather than
        // the tower.
        float craneY = camera.position.y + viewHalfHeight - guide.getHeight();
        if (!block.active) {
            // The block swings SWING units either side of the centre, and sin of twice the time
            // gives a period of pi seconds.
            block.setPosition(viewHalfWidth - block.getWidth() / 2 + SWING * MathUtils.sin(swingTime * 2), craneY - block.getHeight());
            // Keeps the crane guide centred over the hanging block.
            guide.setX(block.getX() + (block.getWidth() - guide.getWidth()) / 2);
        } else if (fading) {
            // After a miss only the fading copy moves; land() already made the block itself fully
            // transparent.
            block.velocity -= GRAVITY * dt;
            fadingSprite.translateY(block.velocity * dt);
            // The game is over once the copy has dropped FADE_DISTANCE, 5 units, below the height
            // where it missed.
            gameOver = fadeStartY - fadingSprite.getY() >= FADE_DISTANCE;
        } else {
            if (!falling) {
                falling = true;
                assets.dropSound.play();
            }
            block.velocity -= GRAVITY * dt;
            block.translateY(block.velocity * dt);
            // The test is made only against towerHeight, so a fast block may pass below the top
            // within one frame before land() runs.
            if (block.getY() <= towerHeight) {
                land(block);
            }
        }
        guide.setY(craneY);
        // Eases the camera toward its resting height by closing 2*dt of the gap each frame, capped
        // at the whole gap; at 60 frames a second that is about 3.3% a frame.
        camera.position.y += (topCameraY() - camera.position.y) * Math.min(1, 2 * dt);
        camera.update();
        if (effect != null) {
            effectTime += dt;
            // The effect stops once the animation gives back null for the elapsed time.
            effect = assets.particleAnims[themeIndex].get(effectTime);
            if (effect != null) {
                effect.setCenter(effectX, effectY);
            }
        }
        // Only theme 1 moves the stars: each drifts down and to the left, and once it is fully
        // below y 0 it jumps to a random spot above.
        if (themeIndex == 1) {
            for (Sprite star : assets.starCopySprites) {
                star.translate(-20 * dt, -60 * dt);
                if (star.getY() + star.getHeight() < 0) {
                    star.setPosition(MathUtils.random(0, App.width * 2), MathUtils.random(App.height, App.height * 2));
                }
            }
        }
    }

    private void land(ScrollingActor block) {
        Sprite top = backSprites.peek();
        float centerX = block.getX() + block.getWidth() / 2;
        // A hit needs the block's centre within half the top block's width of that block's centre,
        // so on a top block 2 wide centred at 6, centres strictly between 5 and 7 stick.
        if (Math.abs(centerX - (top.getX() + top.getWidth() / 2)) >= top.getWidth() / 2) {
            // A miss leaves the block as currentBlock but hidden, so update() keeps taking the
            // fading branch and no new block is made.
            fading = true;
            fadingSprite = new Sprite(block);
            fadeStartY = block.getY();
            block.setAlpha(0);
            return;
        }
        // Snaps the block onto the top, undoing any overshoot from the last frame.
        block.setY(towerHeight);
        // The block object itself joins the tower, so backSprites.peek() always returns the latest
        // stacked block.
        backSprites.add(block);
        score++;
        if (!gridMode) {
            // Only non-grid mode adds a window, alternating between two sprites as the score
            // changes.
            Sprite window = new Sprite(assets.windowSprites[score % 2]);
            window.setCenter(centerX, towerHeight + block.getHeight() / 2);
            middleSprites.add(window);
        }
        effectX = centerX;
        effectY = towerHeight;
        effectTime = 0;
        effect = assets.particleAnims[themeIndex].get(0);
        // Raised after the window and effect are placed, because both use the old top as the
        // block's base.
        towerHeight += block.getHeight();
        assets.fixSound.play();
        newBlock();
    }

    /** Moves the view up by a distance, within the tower. */
    public void scroll(float distance) {
        // Clamped between the view resting on the ground and the resting height above the tower.
        camera.position.y = MathUtils.clamp(camera.position.y + distance, viewHalfHeight, topCameraY());
        camera.update();
    }

    /** Carries a fling on, slowing down each frame. */
    public void updateScroll() {
        if (scrollVelocity != 0) {
            scroll(scrollVelocity * Gdx.graphics.getDeltaTime());
            // Loses 5% a frame and stops below 0.1 units a second; the decay is per frame, so how
            // long a fling lasts depends on the frame rate.
            scrollVelocity *= 0.95f;
            if (Math.abs(scrollVelocity) < 0.1f) {
                scrollVelocity = 0;
            }
        }
    }
}
