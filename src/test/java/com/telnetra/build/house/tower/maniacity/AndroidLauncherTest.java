/*
 * Drives AndroidLauncher under Robolectric, with a mocked libGDX Application placed in Gdx.app
 * after setup so that every exit the launcher asks for can be verified. Before each test it resets
 * the static exit flag, the Chartboost cache and the ad server's ads, then builds a new activity.
 * The tests cover the layout and lifecycle wiring, replacing a failed banner, and choosing between
 * full-screen ad sources. They also check that the game ends after an ad only when exitGame is
 * set, and how service calls become intents, view visibility changes and games-helper requests.
 */
package com.telnetra.build.house.tower.maniacity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.chartboost.sdk.Chartboost;
import com.engine.ads.AdServer;
import com.engine.ads.model.AdType;
import com.engine.app.BaseScreen;
import com.engine.core.GameSession;
import com.engine.core.Social;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.GameHelper;
import com.sollarel.android.GBANDFullAdActivity;
import com.sollarel.fb.FBNativeFullAdActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private final Application app = mock(Application.class);
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;

    @Before
    public void start() {
        // exitGame is static, so a value set in one test would carry into the next.
        AndroidLauncher.exitGame = false;
        Chartboost.cached.clear();
        AdServer.ads.clear();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        // Assigned only after setup, so later exit calls land on the mock.
        Gdx.app = app;
    }

    @Test
    public void startsWithGameViewFirstAndAdsHiddenAndForwardsLifecycle() {
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // The game's GL view is the first child of the root layout, and the view at index 2 also
        // starts hidden.
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        assertEquals(View.GONE, launcher.fbBanner.visibility);
        assertEquals(View.GONE, layout.getChildAt(2).getVisibility());
        assertSame(launcher.services, TowerGame.config);
        assertTrue(Chartboost.started && FlurryAgent.sessionActive && launcher.services.gameHelper.started);
        // Pausing and stopping must end the sessions that starting began.
        controller.pause().stop();
        assertFalse(Chartboost.started || FlurryAgent.sessionActive || launcher.services.gameHelper.started);
    }

    @Test
    public void failedBannerIsReplacedInItsLayoutSlotAndFollowsShowAndHide() {
        AdView failed = launcher.bannerView;
        ViewGroup layout = (ViewGroup) failed.getParent();
        int slot = layout.indexOfChild(failed);
        // Once loading fails, the launcher detaches the old banner and puts a new one at the same
        // index, hidden like the first.
        failed.loadAd(new AdRequest.Builder().build());
        assertNull(failed.getParent());
        assertSame(launcher.bannerView, layout.getChildAt(slot));
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        launcher.services.setBannerVisible(true);
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
    }

    @Test
    public void fullScreenAdFallsThroughToGbAdWhoseFailureOrCloseEndsTheGameOnlyWhenExiting() {
        launcher.services.showFullScreenAd();
        // With no ad available, asking for a full-screen ad does not end the game.
        verify(app, never()).exit();
        AdServer.ads.put(AdType.GBFull, "gb-ad");
        // A second launcher is built after the GBFull ad is put in, so that launcher opens the GB
        // ad activity.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Gdx.app = app;
        launcher.services.showFullScreenAd();
        Robolectric.buildActivity(GBANDFullAdActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // Running the ad activity while exitGame is unset must not end the game.
        verify(app, never()).exit();
        // With an ad available, exit() shows the ad first instead of quitting at once; the exit
        // happens when that ad activity runs.
        launcher.services.exit();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GBANDFullAdActivity.class.getName(), next.getComponent().getClassName());
        verify(app, never()).exit();
        Robolectric.buildActivity(GBANDFullAdActivity.class, next).setup();
        verify(app).exit();
        // Calling showGbFullAd directly once exit has been requested ends the game again.
        launcher.showGbFullAd();
        verify(app, times(2)).exit();
    }

    @Test
    public void cachedChartboostAdIsShownFirstAndItsDismissalEndsTheGameWhenExiting() {
        Chartboost.cached.add("Default");
        // A cached Chartboost location is shown first when exiting, and the game ends only after
        // the back key leaves it.
        launcher.services.exit();
        assertEquals("Default", Chartboost.showing);
        verify(app, never()).exit();
        launcher.onBackPressed();
        verify(app).exit();
    }

    @Test
    public void loadedFacebookAdOpensItsActivityAndItsErrorEndsTheGameWhenExiting() {
        // With b_3 set, showFullScreenAd starts the native ad's activity.
        launcher.fbNativeFullAd.b_3 = true;
        launcher.showFullScreenAd();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FBNativeFullAdActivity.class.getName(), next.getComponent().getClassName());
        AndroidLauncher.exitGame = true;
        // a() is what the test name calls the ad's error path, and with exitGame set it ends the
        // game.
        launcher.fbNativeFullAd.a();
        verify(app).exit();
    }

    @Test
    public void shareSendsScoreAndThemeToTheChosenApp() {
        launcher.services.share(Social.Platform.WHATS_APP, "Classic", "12");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        // The shared text must contain the score, then the theme, then part of the app's package
        // name, in that order.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).matches(".*12.*Classic.*com.telnetra.*"));
    }

    @Test
    public void servicesToggleAdViewsOpenStorePagesAndReachTheGamesHelperOnlyWhenSignedIn() {
        launcher.services.setBannerVisible(true);
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
        assertEquals(View.VISIBLE, launcher.fbBanner.visibility);
        launcher.services.setBannerVisible(false);
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        assertEquals(View.GONE, launcher.fbBanner.visibility);
        launcher.services.setPlusButtonVisible(true);
        // plusOneButton is private, so it is read by reflection.
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(launcher, "plusOneButton")).getVisibility());
        launcher.services.rateApp();
        // Rating opens the store page for this package through a market URI.
        assertEquals("market://details?id=com.telnetra.build.house.tower.maniacity",
                shadowOf(launcher).getNextStartedActivity().getDataString());
        // A portrait 480 by 854 camera is in place when showMoreApps runs, and the expected URI is
        // the plain developer URL.
        BaseScreen.camera = new OrthographicCamera(480, 854);
        launcher.services.showMoreApps();
        assertEquals(GameSession.developerUrl, shadowOf(launcher).getNextStartedActivity().getDataString());
        GameHelper helper = launcher.services.gameHelper;
        // The first round runs signed out and must send nothing; the second runs signed in and
        // sends one request per call, which is why exactly three entries appear.
        for (int round = 0; round < 2; round++) {
            launcher.services.submitScore(0, 7);
            launcher.services.unlockAchievement(3);
            launcher.services.showLeaderboard(0);
            helper.signedIn = true;
        }
        // The entries show the request format: score 7 in mode 0 is sent as leaderboard_0:7.
        assertEquals(Arrays.asList("leaderboard_0:7", "achievement_3", "show leaderboard_0"), helper.sent);
    }
}
