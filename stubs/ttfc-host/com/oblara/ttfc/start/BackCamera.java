/*
 * Stands in for the back camera's hardware (a device), which Robolectric leaves out; used by ArJobTest as shadows.
 */
package com.oblara.ttfc.start;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowImageReader;

/**
 * The back camera's hardware, which Robolectric leaves out: a still capture request exposes one frame on each of its
 * target surfaces (the app's image reader), and the frame's one plane holds the sensor's JPEG.
 */
final class BackCamera {
  /** What the sensor sees: a 1920x1080 picture, as JPEG. */
  static byte[] jpeg() {
    Bitmap scene = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
    scene.eraseColor(Color.rgb(30, 144, 255));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }

  /** A session asked for with no handler calls back on the caller's looper, as Android does (Robolectric's needs a handler). */
  @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
  public static class Device extends ShadowCameraDeviceImpl {
    @Implementation
    @Override
    protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
        throws CameraAccessException {
      super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
    }
  }

  @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
  public static class Shutter extends ShadowCameraCaptureSessionImpl {
    @Implementation
    @Override
    @SuppressWarnings("unchecked")
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
      try {
        for (Surface target : (Collection<Surface>) CaptureRequest.class.getMethod("getTargets").invoke(request)) {
          target.unlockCanvasAndPost(target.lockCanvas(null));
        }
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
      return 1;
    }
  }

  @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
  public static class Still extends ShadowImageReader.ShadowSurfaceImage {
    @RealObject private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int count, int format, long usage) throws ReflectiveOperationException {
      Class<?> type = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
      Constructor<?> plane = type.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
      plane.setAccessible(true);
      Object planes = Array.newInstance(type, 1);
      Array.set(planes, 0, plane.newInstance(image, 0, 0, ByteBuffer.wrap(jpeg())));
      return planes;
    }
  }
}
