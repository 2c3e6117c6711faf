/*
 * Callbacks for the launcher's fbNativeFullAd. On an error, or on b(), the app exits while
 * AndroidLauncher.exitGame is set; otherwise b() calls a() on the launcher's fbNativeFullAd. a()
 * does nothing.
 */
package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.Gdx;
import com.sollarel.fb.b;

final class FbFullAdListener implements b.a_2 {
    final AndroidLauncher launcher;

    FbFullAdListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void a(com.facebook.ads.AdError error) {
        if (AndroidLauncher.exitGame) {
            Gdx.app.exit();
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        if (AndroidLauncher.exitGame) {
            Gdx.app.exit();
        } else {
            launcher.fbNativeFullAd.a();
        }
    }
}
