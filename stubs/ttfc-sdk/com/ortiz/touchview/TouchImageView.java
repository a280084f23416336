/*
 * Stands in for TouchImageView of the unserved TouchImageView library, with the member the app calls:
 * setRotateImageToFitScreen. When on, an image whose orientation (landscape/portrait) differs from the
 * view's is turned 90 degrees; the image is then scaled to fit the view and centred.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private boolean rotateToFit;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRotateImageToFitScreen(boolean rotate) {
        rotateToFit = rotate;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
        boolean rotate = rotateToFit && (iw > ih) != (vw > vh);
        float w = rotate ? ih : iw, h = rotate ? iw : ih;
        float scale = Math.min(vw / w, vh / h);
        Matrix m = new Matrix();
        m.postTranslate(-iw / 2f, -ih / 2f);
        if (rotate) m.postRotate(90);
        m.postScale(scale, scale);
        m.postTranslate(getPaddingLeft() + vw / 2f, getPaddingTop() + vh / 2f);
        setImageMatrix(m);
    }
}
