/*
 * Stand-in for the app's own de.hdodenhof.circleimageview.CircleImageViewForResource (in no
 * released version of the library), used by sfs SelectIconGridAdapter: an ImageView for bundled
 * images and bitmaps, drawn clipped to a circle with an optional border ring.
 */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageViewForResource extends ImageView {
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageViewForResource(Context context) {
        this(context, null);
    }

    public CircleImageViewForResource(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewForResource(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF000000);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CircleDrawing.draw(this, canvas, clip, borderPaint, borderWidth, () -> super.onDraw(canvas));
    }
}
