package com.telnetra.build.house.tower.maniacity;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** The GPU is a device: reports OpenGL ES 2.0, and ends the GL side at once on destroy. */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class GpuShadow {
    @RealObject
    AndroidGraphics graphics;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(graphics, "running", false);
        ReflectionHelpers.setField(graphics, "destroy", false);
    }
}
