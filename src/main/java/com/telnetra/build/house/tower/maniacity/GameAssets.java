/*
 * Turns an AssetManager whose files are already loaded into ready-to-draw sprites, fonts, labels,
 * sounds and music, which the game reads through public fields. The constructor works in a fixed
 * order: fonts first, because the labels need them; then the home atlas, both mode atlases, the
 * particle animations, the world sprites, the text atlas and the audio. Gameplay sprites pass
 * through scaleSprite to become world units, while home UI sprites and the mode backgrounds keep
 * their pixel size.
 */
package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telnetra.build.house.tower.maniacity.loading.popup.PopupScreen;
import com.telnetra.build.house.tower.maniacity.ui.TextLabel;
import com.engine.app.BaseScreen;
import com.engine.ads.units.AdController;
import com.engine.audio.MusicTrack;
import com.engine.audio.SoundEffect;
import com.engine.core.handlers.EventHub;
import com.engine.graphics.util.Sequence;
import com.engine.storage.Storage;

public final class GameAssets {
    public static GameAssets instance;
    public EventHub eventHub;
    public final float scaleFactor = 0.6f;
    public Sprite craneSprite;
    public Sprite lifterSprite;
    public Sprite machineSprite;
    public Sprite craneIconSprite;
    public Sprite lifterIconSprite;
    public Sprite machineIconSprite;
    public Sprite maskBaseSprite;
    public Sprite playSprite;
    public Sprite raySprite;
    public Sprite rateUsSprite;
    public Sprite baseOverSprite;
    public Sprite onSprite;
    public Sprite offSprite;
    public Sprite popUpBgSprite;
    public Sprite boxSprite;
    public Sprite bestBaseSprite;
    public Sprite fontBaseSprite;
    public Sprite newBadgeSprite;
    public Sprite creditTextSprite;
    public Sprite musicTextSprite;
    public Sprite settingTextSprite;
    public final int modeCount = 2;
    /**
     * Sized by modeCount, with one home-screen sprite per game mode.
     */
    public Sprite[] modeSprites = new Sprite[this.modeCount];
    public Sprite[] menuSprites = new Sprite[2];
    public Sprite[] leaderSprites = new Sprite[2];
    public Sprite[] btnSprites = new Sprite[7];
    public Sprite[] btnCSprites = new Sprite[7];
    public Sprite[] gBtnSprites = new Sprite[5];
    public Sprite[] gBtnCSprites = new Sprite[5];
    public Sprite[] d1Sprites = new Sprite[19];
    public Sprite[] shareSprites = new Sprite[5];
    public Sprite[] textSprites = new Sprite[6];
    private AssetManager assets;
    public Sequence<Sprite>[] particleAnims = new Sequence[2];
    public SoundEffect clickSound;
    public SoundEffect dropSound;
    public SoundEffect fixSound;
    public MusicTrack track;
    public Storage storage;
    public BitmapFont smallFont;
    public BitmapFont bigFont;
    public TextLabel scoreLabel;
    public TextLabel coinLabel;
    public PopupScreen popupScreen;
    public AdController adController;
    public Sprite[] pauseSprites = new Sprite[2];
    public Sprite[] closeSprites = new Sprite[2];
    public Sprite[] bgSprites = new Sprite[2];
    /**
     * Indexed by mode and then frame; each loadMode call fills the row for its own mode.
     */
    public Sprite[][] blockSprites = new Sprite[2][5];
    public Sprite[] groundSprites = new Sprite[2];
    public Sprite[] sdSprites = new Sprite[9];
    public Sprite buildingsSprite;
    public Sprite decoSprite;
    public Sprite[] wallSprites = new Sprite[5];
    public Sprite[] windowSprites = new Sprite[2];
    public Sprite[] sbSprites = new Sprite[5];
    public Sprite[] starSprites = new Sprite[10];
    /**
     * Fifty separate Sprite copies, five per star frame, so each copy keeps its own position,
     * scale and color.
     */
    public Sprite[] starCopySprites = new Sprite[50];
    public Sprite[] castleSprites = new Sprite[2];
    public Sprite bgSprite;
    public Sprite[][] cloudSprites = new Sprite[2][4];
    public Sprite[] exitSprites = new Sprite[2];
    public Sprite[][] stripSprites = new Sprite[this.modeCount][];

    public GameAssets(AssetManager assets) {
        this.assets = assets;
        // AssetManager.get throws when a file has not finished loading, so every path read here
        // must be queued and loaded before this constructor runs.
        this.bigFont = this.assets.get("data/yuFont40.fnt", BitmapFont.class);
        this.smallFont = this.assets.get("data/font20.fnt", BitmapFont.class);
        this.scoreLabel = new TextLabel(this.bigFont);
        // Both labels start at the camera's x and y 100, so BaseScreen.camera must already exist.
        this.scoreLabel.setPosition(BaseScreen.camera.position.x, 100.0f);
        this.coinLabel = new TextLabel(this.bigFont);
        this.coinLabel.setPosition(BaseScreen.camera.position.x, 100.0f);
        loadHomeSprites();
        // Mode 0 and mode 1 fill different single sprites and arrays, so both calls are needed to
        // fill every field.
        loadMode(0);
        loadMode(1);
        // Each frame count must match the regions in that particle atlas: 10 for mode 0 and 8 for
        // mode 1.
        loadParticles(0, 10);
        loadParticles(1, 8);
        TextureAtlas atlas = this.assets.get("data/world/active.pack", TextureAtlas.class);
        this.craneSprite = atlas.createSprite("crane");
        scaleSprite(this.craneSprite);
        this.lifterSprite = atlas.createSprite("lifter");
        scaleSprite(this.lifterSprite);
        this.machineSprite = atlas.createSprite("machine");
        scaleSprite(this.machineSprite);
        loadEncSprites();
        this.clickSound = new SoundEffect(this.assets.get("data/sfx/clickSound.wav", Sound.class), 0.5f);
        this.dropSound = new SoundEffect(this.assets.get("data/sfx/drop.mp3", Sound.class), 1.0f);
        this.fixSound = new SoundEffect(this.assets.get("data/sfx/fix.mp3", Sound.class), 0.3f);
        // The music is streamed straight from the internal file rather than through the asset
        // manager, so the manager neither tracks nor disposes it.
        this.track = new MusicTrack(Gdx.audio.newMusic(Gdx.files.internal("data/sfx/music.wav")));
        this.track.looping = true;
    }

    /**
     * Each indexed loop fetches the regions with that name at indexes 0 up to the array length
     * minus one. createSprite returns null for a missing region.
     */
    private void loadHomeSprites() {
        TextureAtlas atlas = assets.get("data/home/home.pack", TextureAtlas.class);
        this.bgSprite = atlas.createSprite("bg");
        for (int i = 0; i < this.modeSprites.length; i++) {
            this.modeSprites[i] = atlas.createSprite("mode", i);
        }
        this.craneIconSprite = atlas.createSprite("crane");
        this.lifterIconSprite = atlas.createSprite("lifter");
        this.machineIconSprite = atlas.createSprite("machine");
        this.playSprite = atlas.createSprite("play");
        this.raySprite = atlas.createSprite("ray");
        this.maskBaseSprite = atlas.createSprite("maskBase");
        for (int i = 0; i < this.menuSprites.length; i++) {
            this.menuSprites[i] = atlas.createSprite("menu", i);
        }
        for (int i = 0; i < this.exitSprites.length; i++) {
            this.exitSprites[i] = atlas.createSprite("exit", i);
        }
        for (int i = 0; i < this.leaderSprites.length; i++) {
            this.leaderSprites[i] = atlas.createSprite("leader", i);
        }
        for (int i = 0; i < this.btnSprites.length; i++) {
            this.btnSprites[i] = atlas.createSprite("btn", i);
        }
        for (int i = 0; i < this.btnCSprites.length; i++) {
            this.btnCSprites[i] = atlas.createSprite("btnC", i);
        }
        for (int i = 0; i < this.gBtnSprites.length; i++) {
            this.gBtnSprites[i] = atlas.createSprite("gBtn", i);
        }
        for (int i = 0; i < this.gBtnCSprites.length; i++) {
            this.gBtnCSprites[i] = atlas.createSprite("gBtnC", i);
        }
        for (int i = 0; i < this.pauseSprites.length; i++) {
            this.pauseSprites[i] = atlas.createSprite("pause", i);
        }
        this.fontBaseSprite = atlas.createSprite("fontBase");
        this.bestBaseSprite = atlas.createSprite("bestBase");
        this.newBadgeSprite = atlas.createSprite("newBadge");
        this.rateUsSprite = atlas.createSprite("rateUs");
        this.baseOverSprite = atlas.createSprite("baseOver");
        for (int i = 0; i < this.closeSprites.length; i++) {
            this.closeSprites[i] = atlas.createSprite("close", i);
        }
        this.onSprite = atlas.createSprite("on");
        this.offSprite = atlas.createSprite("off");
        this.popUpBgSprite = atlas.createSprite("popUpBg");
        this.creditTextSprite = atlas.createSprite("creditText");
        this.musicTextSprite = atlas.createSprite("musicText");
        this.settingTextSprite = atlas.createSprite("settingText");

        for (int i = 0; i < this.shareSprites.length; i++) {
            this.shareSprites[i] = atlas.createSprite("share", i);
        }
    }

    private void loadEncSprites() {
        TextureAtlas atlas = this.assets.get("data/world/enc.pack", TextureAtlas.class);
        for (int i = 0; i < this.textSprites.length; i++) {
            this.textSprites[i] = atlas.createSprite("text", i);
        }
    }

    private void loadParticles(int modeId, int count) {
        // modeId names the atlas, so 1 reads data/world/particle1.pack. It also picks the slot in
        // particleAnims, which has only two.
        TextureAtlas atlas = this.assets.get("data/world/particle" + modeId + ".pack", TextureAtlas.class);
        Sprite[] sprites = new Sprite[count];
        for (int i = 0; i < count; i++) {
            // Every frame is region p at index i and is scaled to world units before the Sequence
            // wraps the array.
            sprites[i] = atlas.createSprite("p", i);
            scaleSprite(sprites[i]);
        }
        this.particleAnims[modeId] = new Sequence<>(sprites);
    }

    private void loadMode(int modeId) {
        // For mode 1 the path is data/world/mode1/mode1.pack, and region names such as block1 and
        // cloud1 also carry the mode number.
        TextureAtlas atlas = this.assets.get("data/world/mode" + modeId + "/mode" + modeId + ".pack", TextureAtlas.class);
        // The background is region bg at index modeId and is left unscaled.
        this.bgSprites[modeId] = atlas.createSprite("bg", modeId);
        for (int i = 0; i < this.blockSprites[modeId].length; i++) {
            this.blockSprites[modeId][i] = atlas.createSprite("block" + modeId, i);
            scaleSprite(this.blockSprites[modeId][i]);
        }
        this.castleSprites[modeId] = atlas.createSprite("castle", modeId);
        scaleSprite(this.castleSprites[modeId]);
        int i;
        // Only mode 0 fills deco, buildings and sd; every other mode fills sb, wall, d1, window
        // and the stars. Two calls that take the same branch overwrite those shared fields.
        if (modeId == 0) {
            this.decoSprite = atlas.createSprite("deco", modeId);
            scaleSprite(this.decoSprite);
            this.buildingsSprite = atlas.createSprite("buildings", modeId);
            scaleSprite(this.buildingsSprite);
            for (i = 0; i < this.sdSprites.length; i++) {
                this.sdSprites[i] = atlas.createSprite("sd", i);
                scaleSprite(this.sdSprites[i]);
            }
        } else {
            for (i = 0; i < this.sbSprites.length; i++) {
                this.sbSprites[i] = atlas.createSprite("sb", i);
                scaleSprite(this.sbSprites[i]);
            }
            for (i = 0; i < this.wallSprites.length; i++) {
                this.wallSprites[i] = atlas.createSprite("wall", i);
                scaleSprite(this.wallSprites[i]);
            }
            for (i = 0; i < this.d1Sprites.length; i++) {
                this.d1Sprites[i] = atlas.createSprite("d1", i);
                scaleSprite(this.d1Sprites[i]);
            }
            for (i = 0; i < this.windowSprites.length; i++) {
                this.windowSprites[i] = atlas.createSprite("window", i);
                scaleSprite(this.windowSprites[i]);
            }
            for (i = 0; i < this.starSprites.length; i++) {
                // Star frames keep their pixel size.
                this.starSprites[i] = atlas.createSprite("star", i);
            }
            for (i = 0; i < this.starCopySprites.length; i++) {
                // i / 5 gives five copies per frame: copies 0 to 4 come from star 0 and copies 45
                // to 49 from star 9. The copies are made after the loop above, so every source
                // frame exists.
                this.starCopySprites[i] = new Sprite(this.starSprites[i / 5]);
            }
        }
        for (i = 0; i < this.cloudSprites[modeId].length; i++) {
            this.cloudSprites[modeId][i] = atlas.createSprite("cloud" + modeId, i);
            scaleSprite(this.cloudSprites[modeId][i]);
        }
        this.groundSprites[modeId] = atlas.createSprite("ground", modeId);
        scaleSprite(this.groundSprites[modeId]);
    }

    // Converts pixel size to world units (40 pixels per unit) and centers the origin.
    private static void scaleSprite(Sprite sprite) {
        sprite.setSize(sprite.getWidth() / 40.0f, sprite.getHeight() / 40.0f);
        // The origin uses the already-divided size, so an 80 by 120 pixel region becomes 2 by 3
        // units with its origin at (1, 1.5).
        sprite.setOrigin(sprite.getWidth() / 2.0f, sprite.getHeight() / 2.0f);
    }
}
