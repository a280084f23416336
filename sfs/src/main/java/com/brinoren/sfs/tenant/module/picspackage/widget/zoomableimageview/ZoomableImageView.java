/*
 * Draws a bitmap through an image matrix built from two parts: base fits the drawable, centred,
 * into the view, and user holds the pinch zoom and the pan. fit rebuilds base when a new bitmap
 * arrives or the view size changes. Each gesture changes user and then calls apply, which combines
 * both matrices, shifts the result so the picture stays centred when smaller than the view and
 * leaves no gap at the edges when larger, and sets the combined matrix. onTouchEvent feeds both
 * detectors and decides whether the parent may take the gesture.
 */
package com.brinoren.sfs.tenant.module.picspackage.widget.zoomableimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo page that fits its bitmap to the view, zooms with a pinch (1x to 4x), pans while zoomed
 * and goes back to the fitted size on a double tap. Unzoomed, swipes are left to the pager.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    /**
     * Applied after base. Its x scale is the zoom level, where 1 means fitted.
     */
    private final Matrix user = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float s = scale();
                // Clamps the new zoom to the range 1 to 4 and scales by the ratio. At 3.5x, a
                // factor of 1.5 targets 5.25, which is clamped to 4, so the step is 4 / 3.5.
                float target = Math.max(1f, Math.min(MAX_SCALE, s * d.getScaleFactor()));
                user.postScale(target / s, target / s, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Not consumed while unzoomed.
                if (scale() <= 1f) return false;
                user.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                user.reset();
                apply();
                return true;
            }
        });
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(user);
        if (getDrawable() != null) {
            RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            m.mapRect(r);
            // Per axis, a picture no wider than the view is centred, and a wider one is pulled
            // back so no gap shows at either edge. Example: view 1000 wide, picture 800 wide with
            // left 50 gives dx = 100 - 50 = 50.
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left : (r.left > 0 ? -r.left : (r.right < getWidth() ? getWidth() - r.right : 0));
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top : (r.top > 0 ? -r.top : (r.bottom < getHeight() ? getHeight() - r.bottom : 0));
            // The shift is also stored in user, so the next gesture starts from the corrected
            // position.
            user.postTranslate(dx, dy);
            m.postTranslate(dx, dy);
        }
        setImageMatrix(m);
    }

    private void fit() {
        base.reset();
        // Without a drawable, or before the view has a size, base stays the identity.
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap drops the zoom and pan of the previous one.
        user.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may intercept only while the picture is unzoomed and one finger is down,
            // so swipes reach the pager and pinches or pans stay here.
            getParent().requestDisallowInterceptTouchEvent(scale() > 1f || event.getPointerCount() > 1);
        }
        // Always consumes the event so that both detectors see the whole gesture.
        return true;
    }
}
