/*
 * Volley NetworkImageView that zooms with a pinch. A ScaleGestureDetector multiplies the stored
 * scale by each gesture step, clamps it to 1–4 and applies it to the view. Touches reach the
 * normal handling only while unzoomed.
 */
package com.brinoren.sfs.tenant.module.fanfeed.widget.zoomablenetworkimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image the user can pinch to zoom (1x to 4x).
 */
public class ZoomableNetworkImageView extends NetworkImageView {

    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomableNetworkImageView(Context context) {
        this(context, null);
    }

    public ZoomableNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: scale 3.5 with factor 1.5 gives 5.25, clamped to 4; scale 3 with factor
                // 0.2 gives 0.6, clamped to 1.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // While zoomed the base view gets no touches; returning true keeps the gesture events
        // coming either way.
        if (scale <= 1f) {
            super.onTouchEvent(event);
        }
        return true;
    }
}
