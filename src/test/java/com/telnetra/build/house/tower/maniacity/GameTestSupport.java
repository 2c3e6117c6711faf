/*
 * Boots TowerGame on libGDX's headless backend. startGame builds the backend once per JVM, then on
 * every call mocks GL and graphics (a 480x854 screen at 1/30 s frames). It then clears the
 * towermania preferences, spies a new DefaultServices into services and steps the screen until the
 * menu is up. tap and field are the input and reflection helpers the flow tests use.
 */
package com.telnetra.build.house.tower.maniacity;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.telnetra.build.house.tower.maniacity.loading.MenuScreen;
import com.telnetra.build.house.tower.maniacity.platform.DefaultServices;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Paths;

/** Runs TowerGame on the headless backend, with a GL stand-in that gives ids and compiles shaders. */
public final class GameTestSupport {
    /**
     * Replaced on each startGame, so tests verify against the spy made for their own game.
     */
    public static DefaultServices services;

    public static TowerGame startGame() {
        // Gdx.app is static, so later tests reuse the backend made by the first.
        if (Gdx.app == null || !(Gdx.app instanceof HeadlessApplication)) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // The backend keeps preferences under the home folder; point it at target/ so the player's stay untouched.
            config.preferencesDirectory = Paths.get(HeadlessFiles.externalPath)
                    .relativize(Paths.get("target", "prefs").toAbsolutePath()) + "/";
            new HeadlessApplication(new ApplicationAdapter() { }, config);
        }
        // Ids come back as 1, and compile and link status queries report success, so shaders,
        // textures and buffers can be made without a GPU; other status queries read 0, and all
        // other calls get Mockito defaults.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, call -> {
            switch (call.getMethod().getName()) {
                case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
                    return 1;
                case "glGetShaderiv": case "glGetProgramiv":
                    int name = call.getArgument(1);
                    ((IntBuffer) call.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                default:
                    return RETURNS_DEFAULTS.answer(call);
            }
        });
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(854);
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 30f);
        // Removes saved data left by an earlier test, such as high scores, modes and counts.
        Gdx.app.getPreferences("towermania").clear();
        services = spy(new DefaultServices());
        TowerGame game = new TowerGame(services);
        game.create();
        // Each update(5) advances loading by five seconds; if loading never reached the menu, this
        // loop would not end.
        while (!(game.screen instanceof MenuScreen)) {
            game.screen.update(5);
        }
        return game;
    }

    /** A tap at a point of the 480x854 virtual screen. */
    public static void tap(TowerGame game, float x, float y) {
        // Touch rows count from the top, so y is flipped; for example, a tap at y 400 becomes row
        // 454.
        game.touchDown((int) x, (int) (854 - y), 0, 0);
        game.touchUp((int) x, (int) (854 - y), 0, 0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // Only fields declared on the owner's own class are found, not inherited ones; the cast to
        // T is unchecked, so a wrong type fails where the result is used.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
