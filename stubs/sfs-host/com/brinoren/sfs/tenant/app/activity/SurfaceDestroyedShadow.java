/*
 * Stands in for the device's surface of a SurfaceView in all sfs tests (robolectric.properties): a device destroys
 * the surface when the view leaves its window and tells the holder's callbacks surfaceDestroyed (a player view
 * releases its player there); Robolectric's SurfaceView never does. Its other members stay Robolectric's.
 */
package com.brinoren.sfs.tenant.app.activity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(SurfaceView.class)
public class SurfaceDestroyedShadow extends ShadowSurfaceView {
    @Implementation
    protected void onDetachedFromWindow() {
        for (SurfaceHolder.Callback callback : getFakeSurfaceHolder().getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceDestroyed(getFakeSurfaceHolder());
        }
        reflector(SurfaceViewReflector.class, realView).onDetachedFromWindow();
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }
}
