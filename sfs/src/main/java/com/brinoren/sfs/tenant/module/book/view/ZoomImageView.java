/*
 * A zoomable page built from three matrices. baseMatrix fits the image into the view. userMatrix
 * holds the pinch zoom and the pan on top of that fit. drawMatrix is base followed by user, and it
 * is what gets drawn and what getRect inverts. Gestures change userMatrix, and applyMatrix then
 * rebuilds drawMatrix, clamps it to the view and notifies the listener. A new bitmap resets the
 * zoom, while a size change refits the image but keeps the user's zoom.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A book page: fits its image to the view, zooms with a pinch (1x to 4x) and pans while zoomed.
 * getRect() is the part of the image now on screen, in image pixels; listeners hear single taps
 * and every change of zoom or position.
 */
public class ZoomImageView extends ObservableNetworkImageView {

    /**
     * This type adds no methods; it lets the setter below accept a type declared in this view.
     */
    public interface OnSingleTapListener extends com.brinoren.sfs.tenant.module.book.OnSingleTapListener {
    }

    public interface OnMatrixChangeListener {
        void OnMatrixChange(ZoomImageView view);
    }

    /**
     * The limit is relative to the fitted size, so 4 means four times the size at which the whole
     * page is visible.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private OnSingleTapListener onSingleTapListener;
    private OnMatrixChangeListener onMatrixChangeListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getUserScale();
                float factor = detector.getScaleFactor();
                // The scale is clamped to the 1..4 range and the step is recomputed from it. For
                // example, at 3.5 with a factor of 1.5, the target 5.25 is clamped to 4, so the
                // factor becomes 4/3.5, about 1.14. Scaling about the focus point keeps the spot
                // between the fingers still.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fit size there is nothing to pan, so the scroll is left unhandled.
                if (getUserScale() <= 1f) {
                    return false;
                }
                // dx and dy are the distances the finger has scrolled, so the image moves the
                // opposite way to follow the finger.
                userMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        this.onMatrixChangeListener = listener;
    }

    /** The part of the image now visible, in image pixels; null while there is no image. */
    public Rect getRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return null;
        }
        Matrix inverse = new Matrix();
        // A matrix with a zero scale cannot be inverted, and then no visible area can be computed.
        if (!drawMatrix.invert(inverse)) {
            return null;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        // Mapping the view's bounds back through the inverse gives image pixels. For example, a
        // 1000x1500 image fitted into a 500x750 view has a base scale of 0.5; at a user zoom of 2,
        // the whole view maps to a 500x750 region of the image.
        inverse.mapRect(view);
        if (!view.intersect(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight())) {
            return null;
        }
        return new Rect(Math.round(view.left), Math.round(view.top), Math.round(view.right), Math.round(view.bottom));
    }

    /**
     * Only the X scale is read, because every scale applied here is uniform, so X and Y stay
     * equal.
     */
    private float getUserScale() {
        float[] v = new float[9];
        userMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void fitBase() {
        Drawable d = getDrawable();
        // The reset leaves the identity matrix while the image or the view has no size yet;
        // onSizeChanged refits once a size is known.
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            // keep the zoomed page covering the view: no panning past its edges
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(r);
            float dx = 0, dy = 0;
            // An axis that is smaller than the view is centred on it. An axis that is larger is
            // pushed back to the view edge, so no gap shows. For example, a 400-wide page at left
            // 30 in a 500-wide view gets dx = 50 - 30 = 20.
            if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2 - r.left;
            else if (r.left > 0) dx = -r.left;
            else if (r.right < getWidth()) dx = getWidth() - r.right;
            if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2 - r.top;
            else if (r.top > 0) dy = -r.top;
            else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
            // The correction is also stored in userMatrix, so the next gesture starts from the
            // clamped position instead of snapping back.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
        if (onMatrixChangeListener != null) {
            onMatrixChangeListener.OnMatrixChange(this);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Each new image starts unzoomed.
        userMatrix.reset();
        baseMatrix.reset();
        // A fit based on the bitmap's density-scaled size is set before super runs. The load
        // listener that super calls then already sees a fitted matrix through getRect.
        if (bm != null && getWidth() > 0 && getHeight() > 0) {
            int bw = bm.getScaledWidth(getResources().getDisplayMetrics());
            int bh = bm.getScaledHeight(getResources().getDisplayMetrics());
            if (bw > 0 && bh > 0) {
                baseMatrix.setRectToRect(new RectF(0, 0, bw, bh),
                        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            }
        }
        drawMatrix.set(baseMatrix);
        setImageMatrix(drawMatrix);
        super.setImageBitmap(bm);
        // After super, the fit is recomputed from the drawable's intrinsic size. applyMatrix is
        // not called here, so no matrix-change callback fires for a new image.
        fitBase();
        drawMatrix.set(baseMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing refits the image but keeps the user's zoom. applyMatrix then re-clamps the page
        // to the new bounds and notifies the listener.
        fitBase();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a tap or pan are tracked together.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getUserScale() > 1f && getParent() != null) {
            // While the page is zoomed, the parent is asked not to intercept until the finger
            // lifts, so a pan is not taken as a page swipe. At fit size, swipes stay with the
            // parent.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        // Returning true keeps the rest of the gesture coming to this view, which the detectors
        // need in order to see a whole pinch or tap.
        return true;
    }
}
