/*
 * Stands in for the device's end of a SurfaceView's surface in all sfs tests (robolectric.properties): a device
 * destroys the surface when the view leaves its window and tells the holder's callbacks surfaceDestroyed (a player
 * view releases its player there); Robolectric's SurfaceView never does. The leaving view stops following its
 * window (SurfaceView.onDetachedFromWindow -> ViewRootImpl.removeSurfaceChangedCallback): there its holder's
 * callbacks are told. (A shadow of SurfaceView itself would not fit Robolectric's VideoView, whose shadow extends
 * Robolectric's SurfaceView shadow.) The window's other members stay Robolectric's.
 */
package com.brinoren.sfs.tenant.app.activity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.SurfaceHolder;
import android.view.ViewRootImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class SurfaceDestroyedShadow extends ShadowViewRootImpl {
    @Implementation
    public void removeSurfaceChangedCallback(ViewRootImpl.SurfaceChangedCallback view) {
        if (Shadow.extract(view) instanceof ShadowSurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceDestroyed(holder);
            }
        }
        reflector(Real.class, realObject).removeSurfaceChangedCallback(view);
    }

    @ForType(ViewRootImpl.class)
    interface Real {
        @Direct
        void removeSurfaceChangedCallback(ViewRootImpl.SurfaceChangedCallback view);
    }
}
