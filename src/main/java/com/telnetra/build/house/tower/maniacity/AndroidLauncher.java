/*
 * Hosts the libGDX game in a full-screen Android activity and layers ads, analytics and a +1
 * button over it in one RelativeLayout. onCreate adds the game view first, then an AdMob banner
 * that replaces itself when it fails to load, an AdMob interstitial, the full-ad manager,
 * Chartboost and a hidden +1 button. Lifecycle callbacks forward to the banner, Chartboost, Flurry
 * and the game helper. Full-screen requests fall through showInterstitial, showFullScreenAd,
 * showAdMobInterstitial and showGbFullAd in turn. The static exitGame flag is shared with the ad
 * callbacks, which exit the app on close while it is set.
 */
package com.telnetra.build.house.tower.maniacity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.flurry.android.FlurryAgent;
import com.sollarel.android.GBANDFullAdActivity;
import com.sollarel.android.c;
import com.sollarel.android.c$1;
import com.sollarel.android.d;
import com.sollarel.fb.FBNativeFullAdActivity;
import com.sollarel.fb.b;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;

import java.util.Map;

public class AndroidLauncher extends AndroidApplication implements com.google.example.games.basegameutils.GameHelper.GameHelperListener {
    /**
     * While true, ad close and dismiss callbacks end the app, showInterstitial stops re-caching
     * Chartboost, and showFullScreenAd goes to showGbFullAd instead of AdMob.
     */
    static boolean exitGame;
    AndroidServices services;
    AdView bannerView;
    com.sollarel.fb.a_2 fbBanner;
    int adIndex;
    private d gbFullManager;
    /**
     * Shared by the first banner and any replacement, so each one is placed bottom-center.
     */
    private RelativeLayout.LayoutParams bannerParams;
    b fbNativeFullAd;
    private InterstitialAd interstitialAd;
    /**
     * Guards the one-time Chartboost cache request in onStart.
     */
    private boolean sessionAdShown;
    private PlusOneButton plusOneButton;
    private final String bannerUnitId = "ca-app-pub-0000000000000000/0000000000";
    private final String defaultBannerUnitId = "ca-app-pub-0000000000000000/0000000000";
    private final String interstitialUnitId = "ca-app-pub-0000000000000000/1111111111";
    private final String chartboostAppId = "000000000000000000000000";
    private final String chartboostSignature = "0000000000000000000000000000000000000000";
    private final String flurryApiKey = "00000000000000000000";
    private final String fbNativePlacementId = "000000000000000_000000000000000";
    private final String fbBannerPlacementId = "000000000000000_000000000000000";
    private final int adVariant = 0;
    private ChartboostDelegate chartboostDelegate;

    public AndroidLauncher() {
        // Chartboost calls this delegate; both should hooks return true, so it may request and
        // display every interstitial.
        this.chartboostDelegate = new ChartboostDelegate() {
            @Override
            public final boolean shouldRequestInterstitial(String location) {
                return true;
            }

            @Override
            public final boolean shouldDisplayInterstitial(String location) {
                return true;
            }

            @Override
            public final void didDismissInterstitial(String location) {
                if (AndroidLauncher.exitGame) {
                    Gdx.app.exit();
                }
                // After a dismissal the same location is cached again, so a later showInterstitial
                // can find one ready.
                Chartboost.cacheInterstitial(location);
            }

            @Override
            public final void didCloseInterstitial(String location) {
                if (AndroidLauncher.exitGame) {
                    Gdx.app.exit();
                }
                super.didCloseInterstitial(location);
            }

            @Override
            public final void didCompleteRewardedVideo(String location, int reward) {
                super.didCompleteRewardedVideo(location, reward);
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, because Android rejects them
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useWakelock = true;
        this.services = new AndroidServices(this);
        // The game view is added first, so the banners and the +1 button added later draw above
        // it.
        layout.addView(initializeForView(new TowerGame(this.services), configuration));
        this.fbNativeFullAd = new b(this, fbNativePlacementId);
        this.fbNativeFullAd.c = new FbFullAdListener(this);
        this.adIndex = 0;
        this.fbBanner = new com.sollarel.fb.a_2(this, fbBannerPlacementId, layout);
        this.bannerView = createBanner(bannerUnitId);
        this.bannerView.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // The new banner takes the failed one's place, layout slot and visibility.
                AdView failed = AndroidLauncher.this.bannerView;
                // bannerParams is read when this callback runs, not when the listener is created.
                AndroidLauncher.this.bannerView = AndroidLauncher.this.createBanner(defaultBannerUnitId);
                AndroidLauncher.this.bannerView.setVisibility(failed.getVisibility());
                layout.addView(AndroidLauncher.this.bannerView, layout.indexOfChild(failed), AndroidLauncher.this.bannerParams);
                layout.removeView(failed);
                failed.destroy();
                super.onAdFailedToLoad(errorCode);
            }
        });
        this.bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(this.bannerView, this.bannerParams);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(interstitialUnitId);
        this.interstitialAd.loadAd(newAdRequest());
        this.gbFullManager = new d(this, Game.adConfig);
        // Both the AdMob banner and fbBanner start hidden.
        hideBanner();
        // Chartboost is started, given its logging level and delegate, and then told about
        // onCreate, in that order.
        Chartboost.startWithAppId(this, chartboostAppId, chartboostSignature);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.setDelegate(this.chartboostDelegate);
        Chartboost.onCreate(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Places the +1 button vertically centered on the left edge, 50 pixels in.
        params.setMargins(50, 0, 0, 0);
        this.plusOneButton = new PlusOneButton(this);
        layout.addView(this.plusOneButton, params);
        // The button stays GONE until setPlusButtonVisible(true) is called.
        setPlusButtonVisible(false);
    }

    /**
     * Builds a LARGE_BANNER for the given unit and starts loading it at once; the caller still has
     * to add it to a layout.
     */
    private AdView createBanner(String adUnitId) {
        AdView view = new AdView(this);
        view.setAdSize(AdSize.LARGE_BANNER);
        view.setAdUnitId(adUnitId);
        view.loadAd(newAdRequest());
        return view;
    }

    private static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * First stage of the full-screen cascade. It shows a cached Chartboost Default interstitial if
     * there is one. Otherwise it caches one for later, unless the game is exiting, and moves on to
     * showFullScreenAd.
     */
    public final void showInterstitial() {
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        } else {
            if (!exitGame) {
                Chartboost.cacheInterstitial("Default");
            }
            showFullScreenAd();
        }
    }

    public final void hideBanner() {
        this.bannerView.setVisibility(View.GONE);
        this.fbBanner.a(View.GONE);
    }

    public final void showFullScreenAd() {
        // The native full ad is used only when the object exists and its b_3 flag is set. It is
        // handed over through the static FBNativeFullAdActivity.a field before that activity
        // starts.
        if (this.fbNativeFullAd == null || !this.fbNativeFullAd.b_3) {
            // Without the native full ad, an exiting game goes straight to showGbFullAd and a
            // running game tries AdMob first.
            if (exitGame) {
                showGbFullAd();
            } else {
                showAdMobInterstitial();
            }
        } else {
            FBNativeFullAdActivity.a = this.fbNativeFullAd;
            startActivity(new Intent(this, FBNativeFullAdActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Chartboost.onBackPressed returns true when it has consumed the press; only otherwise
        // does the activity handle back.
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // Re-initializes the +1 button with this package's store page on every resume, using
        // request code 0.
        this.plusOneButton.initialize(url, 0);
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
        Chartboost.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
        Chartboost.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        AndroidServices services = this.services;
        if (services.gameHelper != null) {
            services.gameHelper.onStart(services.context);
        }
        // Flurry is initialized and a session opened on every start; onStop closes it with
        // onEndSession.
        FlurryAgent.init(this, flurryApiKey);
        FlurryAgent.onStartSession(this, flurryApiKey);
        Chartboost.onStart(this);
        // Only the first onStart of this activity instance caches a Chartboost interstitial; later
        // restarts skip it.
        if (!this.sessionAdShown) {
            this.sessionAdShown = true;
            Chartboost.cacheInterstitial("Default");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AndroidServices services = this.services;
        if (services.gameHelper != null) {
            services.gameHelper.onStop();
        }
        FlurryAgent.onEndSession(this);
        Chartboost.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy runs.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        Chartboost.onDestroy(this);
        super.onDestroy();
    }

    public final void showAdMobInterstitial() {
        // Does nothing when AndroidServices.canShowAds() is false. Otherwise it shows a loaded
        // interstitial or falls back to showGbFullAd, then always requests a new one, since an
        // AdMob interstitial shows once per load.
        if (AndroidServices.canShowAds()) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                showGbFullAd();
            }
            this.interstitialAd.loadAd(newAdRequest());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        AndroidServices services = this.services;
        if (services.gameHelper != null) {
            services.gameHelper.onActivityResult(requestCode, responseCode);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // System.exit ends the whole process after finishing, so static state such as exitGame
        // does not carry over.
        System.exit(0);
    }

    public static void logEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
    }

    public static void logEventWithParams(String eventName, Map<String, String> params) {
        FlurryAgent.logEvent(eventName, params);
    }

    public final void showGbFullAd() {
        if (this.gbFullManager != null) {
            d manager = this.gbFullManager;
            // A fresh callback is installed on each call. a() exits while exitGame is set and
            // otherwise calls gbFullManager.a(); b() does nothing; c() exits while exitGame is
            // set.
            manager.f_3 = new d.a_2() {
                @Override
                public final void a() {
                    if (AndroidLauncher.exitGame) {
                        Gdx.app.exit();
                    } else {
                        AndroidLauncher.this.gbFullManager.a();
                    }
                }

                @Override
                public final void b() {
                }

                @Override
                public final void c() {
                    if (AndroidLauncher.exitGame) {
                        Gdx.app.exit();
                    }
                }
            };
            c cache = manager.e_3;
            Context context = manager.a;
            // When the cache's b flag is set, it is cleared and GBANDFullAdActivity starts in a
            // new task from the manager's context. Otherwise the string goes to c.a, and c() is
            // called on cache.c_3 when that is not null.
            if (cache.b) {
                GBANDFullAdActivity.a(cache.a, new c$1(cache));
                cache.b = false;
                Intent intent = new Intent(context, GBANDFullAdActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                c.a("No Cache Available");
                if (cache.c_3 != null) {
                    cache.c_3.c();
                }
            }
        }
    }

    public final void setPlusButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        if (visible) {
            this.plusOneButton.setVisibility(View.VISIBLE);
        } else {
            this.plusOneButton.setVisibility(View.GONE);
        }
    }
}
