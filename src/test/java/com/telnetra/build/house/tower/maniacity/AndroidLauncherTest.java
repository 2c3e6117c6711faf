package com.telnetra.build.house.tower.maniacity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.chartboost.sdk.Chartboost;
import com.engine.core.Social;
import com.flurry.android.FlurryAgent;
import com.sollarel.android.d;
import com.sollarel.fb.FBNativeFullAdActivity;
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
        AndroidLauncher.exitGame = false;
        Chartboost.cached.clear();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        Gdx.app = app;
    }

    @Test
    public void startsWithGameViewFirstAndAdsHiddenAndForwardsLifecycle() {
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        assertEquals(View.GONE, launcher.fbBanner.visibility);
        assertEquals(View.GONE, layout.getChildAt(2).getVisibility());
        assertSame(launcher.services, TowerGame.config);
        assertTrue(Chartboost.started && FlurryAgent.sessionActive && launcher.services.gameHelper.started);
        controller.pause().stop();
        assertFalse(Chartboost.started || FlurryAgent.sessionActive || launcher.services.gameHelper.started);
    }

    @Test
    public void fullScreenAdFallsThroughToGbAdWhichEndsTheGameOnlyWhenExiting() {
        launcher.services.showFullScreenAd();
        d gbAds = ReflectionHelpers.getField(launcher, "gbFullManager");
        assertNotNull(gbAds.f_3);
        verify(app, never()).exit();
        launcher.services.exit();
        verify(app).exit();
    }

    @Test
    public void cachedChartboostAdIsShownFirstAndItsDismissalEndsTheGameWhenExiting() {
        Chartboost.cached.add("Default");
        launcher.services.exit();
        assertEquals("Default", Chartboost.showing);
        verify(app, never()).exit();
        launcher.onBackPressed();
        verify(app).exit();
    }

    @Test
    public void loadedFacebookAdOpensItsActivityAndItsErrorEndsTheGameWhenExiting() {
        launcher.fbNativeFullAd.b_3 = true;
        launcher.showFullScreenAd();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FBNativeFullAdActivity.class.getName(), next.getComponent().getClassName());
        AndroidLauncher.exitGame = true;
        launcher.fbNativeFullAd.a();
        verify(app).exit();
    }

    @Test
    public void shareSendsScoreAndThemeToTheChosenApp() {
        launcher.services.share(Social.Platform.WHATS_APP, "Classic", "12");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).matches(".*12.*Classic.*com.telnetra.*"));
    }
}
