/*
 * Shows a background and a progress bar while game assets load in the background, then hands
 * everything to the menu. The constructor sets up game progress and the ad session, starts a
 * loader for each ad unit, and queues fonts, atlases and sounds on an AssetManager. It loads its
 * own atlas immediately so it can draw from the first frame. Each update advances the queue, and
 * render sizes the bar from the manager's progress. Once loading is done and more than four
 * seconds have passed, update builds the shared GameAssets, registers UI factories and switches to
 * MenuScreen.
 */
package com.telnetra.build.house.tower.maniacity.loading;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.telnetra.build.house.tower.maniacity.Game;
import com.telnetra.build.house.tower.maniacity.GameAssets;
import com.telnetra.build.house.tower.maniacity.AdShownListener;
import com.telnetra.build.house.tower.maniacity.TowerGame;
import com.telnetra.build.house.tower.maniacity.data.Progress;
import com.telnetra.build.house.tower.maniacity.factory.ButtonFactory;
import com.telnetra.build.house.tower.maniacity.factory.PopupFactory;
import com.engine.ads.AdAssets;
import com.engine.ads.AdLoader;
import com.engine.core.GameSession;
import com.engine.ads.model.AdType;
import com.engine.ads.units.AdController;
import com.engine.ads.units.BannerAd;
import com.engine.ads.units.BannerAdCallback;
import com.engine.ads.units.FullscreenAd;
import com.engine.ads.units.FullscreenAdCallback;
import com.engine.ads.units.IconAd;
import com.engine.ads.units.IconAdCallback;
import com.engine.ads.units.MoreGamesAd;
import com.engine.ads.units.MoreGamesAdCallback;
import com.engine.settings.Settings;
import com.engine.core.App;
import com.engine.app.BaseScreen;
import com.engine.layout.Layout;
import com.engine.storage.Storage;
import com.framework.ui.Button;
import com.framework.ui.ButtonGroup;
import com.engine.ui.widget.ProgressBar;
import registry.core.FactoryRegistry;

public final class LoadingScreen
extends BaseScreen
{
    /**
     * Queues every game asset. When loading is finished, the whole manager is passed to the
     * GameAssets constructor; it is not disposed here, so the loaded resources stay available
     * after this screen.
     */
    private AssetManager assets;
    private Sprite background;
    /**
     * Read in the constructor and backs both the background and the bar sprites. It is disposed
     * when the screen switches away, and after that neither sprite may be drawn.
     */
    private TextureAtlas atlas;
    /**
     * Seconds accumulated since construction. It keeps the screen up for a minimum time even when
     * loading finishes early.
     */
    private float elapsed;
    private ProgressBar loadingBar;
    private Layout layout = Layout.getInstance();

    public LoadingScreen()
    {
        // Game must be initialised before getInstance is used. Its progress object is then linked
        // back to the game before its tracker is loaded.
        Game.init();
        Progress progress = Game.getInstance().progress;
        progress.game = Game.getInstance();
        progress.tracker.load();


        // The ad session follows the same order: initialize first, then fetch the instance whose
        // ad units are filled in below.
        GameSession.initialize();
        GameSession gameSession = GameSession.getInstance();

        // Banner ad, desktop only
        if (Gdx.app.getType().equals(Application.ApplicationType.Desktop)) {
            BannerAd bannerAd = gameSession.bannerAd;
            Settings settings = gameSession.settings;

            // Each ad unit gets its own loader built from the shared session settings, and its
            // callback wraps that same unit.
            bannerAd.loader = new AdLoader(settings);

            bannerAd.loader.load(AdType.GBBanner, new BannerAdCallback(bannerAd));
        }

        // Icon ad
        IconAd iconAd = gameSession.iconAd;
        Settings settings = gameSession.settings;

        iconAd.loader = new AdLoader(settings);

        iconAd.loader.load(AdType.GBIcon, new IconAdCallback(iconAd));

        // More games ad
        MoreGamesAd moreGamesAd = gameSession.moreGamesAd;

        moreGamesAd.loader = new AdLoader(settings);

        moreGamesAd.loader.load(AdType.GBMore, new MoreGamesAdCallback(moreGamesAd));

        // Fullscreen ad
        FullscreenAd fullscreenAd = gameSession.fullscreenAd;

        fullscreenAd.loader = new AdLoader(settings);

        fullscreenAd.loader.load(AdType.GBFull, new FullscreenAdCallback(fullscreenAd));

        // Only the more-games unit is switched on here; the active flags of the other units are
        // not touched.
        gameSession.moreGamesAd.active = true;

        // The load calls below only queue paths; the actual loading happens step by step in
        // update.
        assets = new AssetManager();

        // Load
        assets.load("data/font20.fnt", BitmapFont.class);
        assets.load("data/yuFont40.fnt", BitmapFont.class);

        assets.load("data/home/home.pack", TextureAtlas.class);

        assets.load("data/world/enc.pack", TextureAtlas.class);
        assets.load("data/world/mode0/mode0.pack", TextureAtlas.class);
        assets.load("data/world/mode1/mode1.pack", TextureAtlas.class);
        assets.load("data/world/particle0.pack", TextureAtlas.class);
        assets.load("data/world/particle1.pack", TextureAtlas.class);
        assets.load("data/world/active.pack", TextureAtlas.class);


        assets.load("data/sfx/clickSound.wav", Sound.class);
        assets.load("data/sfx/drop.mp3", Sound.class);
        assets.load("data/sfx/fix.mp3", Sound.class);

        // This atlas is read at once, unlike the queued assets, because the background and bar
        // must draw on the very first frame.
        atlas = new TextureAtlas(Gdx.files.internal("data/gw.pack"));

        background = atlas.createSprite("gwBg");
        loadingBar = new ProgressBar(atlas.createSprite("loadingBase"), atlas.createSprite("loadingFill"));

        // Virtual screen size
        viewport.setWorldSize(480, 854);
    }

    /**
     * assets.update() sits on the left of the && so it runs every frame and loading keeps moving.
     * With the operands swapped, nothing would load during the first four seconds. Example: if
     * loading ends at 1.5 s, the switch still waits until elapsed passes 4.
     */
    @Override public void update(float dt)
    {
        // Increases elapsed by dt.
        elapsed += dt;

        // When the assets are done and four seconds have passed, switch to the menu screen.
        if(assets.update() && elapsed > 4)
        {
            // Reset so the four-second wait starts over if update is called again.
            elapsed = 0;

            // The registry is cleared before init so any previously registered factories are
            // dropped. Then popup groups and buttons get their factories.
            FactoryRegistry.clear();
            FactoryRegistry.init();

            FactoryRegistry.register(ButtonGroup.class, new PopupFactory());
            FactoryRegistry.register(Button.class, new ButtonFactory());

            // GameAssets is built only now because it reads from the finished manager. Anything
            // that reads GameAssets.instance, such as PopupMenu's field initialiser, must run
            // after this point.
            GameAssets.instance = new GameAssets(assets);
            GameAssets.instance.storage = Storage.getInstance();
            GameAssets gameAssets = GameAssets.instance;
            // The first ad background becomes the box sprite that PopupScreen draws over the whole
            // world behind the popup.
            gameAssets.boxSprite = AdAssets.getInstance().backgrounds[0];
            gameAssets.adController = new AdController(TowerGame.config, new AdShownListener(gameAssets));


            // Scatters each star copy at a random point: x from 0 to twice the screen width, y
            // from one to two screen heights. For example, a height of 854 gives a y between 854
            // and 1708.
            for (int i = 0; i < GameAssets.instance.starCopySprites.length; i++) {
                Sprite s = GameAssets.instance.starCopySprites[i];
                s.setPosition(
                        MathUtils.random(0.0F, App.width * 2.0F),
                        MathUtils.random(App.height, App.height * 2.0F));
            }

            Game.getInstance().progress.tracker.update(-1);

            // Switch
            App.instance.setScreen(new MenuScreen());
            // The background and bar are no longer drawn once the menu is shown.
            atlas.dispose();
        }
    }

    /**
     * Progress is read from the manager each frame, from 0 to 1. Both the fill's size and its
     * texture region are scaled by it, so the image is cropped rather than stretched.
     */
    @Override public void render(float dt)
    {
        //Draws the bg and the loading bar.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        {
            background.draw(batch);

            ProgressBar bar = loadingBar;
            bar.progress = assets.getProgress();
            if (bar.base != null) {
                bar.base.setPosition(bar.x, bar.y);
                bar.base.draw(App.batch);
            }
            if (bar.fill != null) {
                if (bar.horizontal) {
                    if (!bar.reversed) {
                        if (!bar.inverted) {
                            // Horizontal, normal direction: the fill narrows as progress grows,
                            // and its left texture edge slides from u toward u2. At progress 0.25
                            // it is three quarters wide and starts a quarter of the way from u to
                            // u2.
                            bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width * (1.0F - bar.progress), bar.height);
                            bar.fill.setRegion((1.0F - bar.progress) * bar.u + bar.u2 * bar.progress, bar.v, bar.u2, bar.v2);
                        } else {
                            // Inverted: width grows with progress, and the left texture edge moves
                            // from u2 back toward u. At 0.25 the fill is a quarter wide.
                            bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width * bar.progress, bar.height);
                            bar.fill.setRegion(bar.progress * bar.u + bar.u2 * (1.0F - bar.progress), bar.v, bar.u2, bar.v2);
                        }
                        bar.fill.draw(App.batch);
                    } else {
                        if (!bar.inverted) {
                            // Reversed horizontal bars keep the left texture edge at u and move
                            // the right edge instead, so the drawn part grows or shrinks from the
                            // left side.
                            bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width * bar.progress, bar.height);
                            bar.fill.setRegion(bar.u, bar.v, (1.0F - bar.progress) * bar.u + bar.u2 * bar.progress, bar.v2);
                        } else {
                            bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width * (1.0F - bar.progress), bar.height);
                            bar.fill.setRegion(bar.u, bar.v, bar.progress * bar.u + bar.u2 * (1.0F - bar.progress), bar.v2);
                        }
                        bar.fill.draw(App.batch);
                    }
                } else if (!bar.reversed) {
                    // Vertical bars scale the height instead of the width, and move the v start
                    // with progress. The inverted flag decides whether the height follows progress
                    // or 1 minus progress.
                    bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width,
                            bar.inverted ? bar.height * bar.progress : bar.height * (1.0F - bar.progress));
                    bar.fill.setRegion(bar.u, (1.0F - bar.progress) * bar.v + bar.v2 * bar.progress, bar.u2, bar.v2);
                    bar.fill.draw(App.batch);
                } else {
                    // Reversed vertical bars swap the height rule of the branch above. Their v
                    // start runs from v2 at progress 0 toward v at progress 1.
                    bar.fill.setBounds(bar.x + bar.offset.x + bar.paddingX, bar.y + bar.offset.y + bar.paddingY, bar.width,
                            !bar.inverted ? bar.height * bar.progress : bar.height * (1.0F - bar.progress));
                    bar.fill.setRegion(bar.u, bar.progress * bar.v + bar.v2 * (1.0F - bar.progress), bar.u2, bar.v2);
                    bar.fill.draw(App.batch);
                }
            }
        }
        batch.end();
    }

    @Override public boolean onBackPressed()
    {
        // Exits the application when back is pressed.
        Gdx.app.exit();
        return false;
    }

    @Override public void layout()
    {
        // Positions the bg and loading bar.
        float barHeight = 0.0F;
        Layout.align(background, Layout.Anchor.CENTER, Layout.Anchor.CENTER, 0.0F);
        ProgressBar bar = this.loadingBar;
        Layout.Anchor horizontal = Layout.Anchor.CENTER;
        Layout.Anchor vertical = Layout.Anchor.BOTTOM;
        float width = App.width;
        float height = App.height;
        // Minus half the bar's width, taken from the base, else the fill, else 0. A 300-wide base
        // gives -150, shifting the bar left by half its width.
        float offsetX = 0.0F - (bar.base != null ? bar.base.getWidth() : bar.fill != null ? bar.fill.getWidth() : 0.0F) / 2.0F;
        if (bar.base != null) {
            barHeight = bar.base.getHeight();
        } else if (bar.fill != null) {
            barHeight = bar.fill.getHeight();
        }
        // The bar sits 80 units above the bottom edge
        float offsetY = 80.0F - barHeight / 2.0F;
        // With a 40-high bar, offsetY is 80 - 20 = 60, so half the bar's height is taken off the
        // 80.
        float x = Layout.position(horizontal, width, width, offsetX);
        float y = Layout.position(vertical, height, height, offsetY);
        // Only the position is stored here; render reads x and y each frame to place the base and
        // the fill.
        bar.x = x;
        bar.y = y;
    }

    @Override public boolean isModal(){ return false; }
    @Override public boolean isPersistent(){ return true; }
}
