/*
 * Stand-in for the app's own fork of de.hdodenhof.circleimageview.CircleImageView (the released
 * library is a plain ImageView; the app's fork loads from a URL through Volley), used by about 25
 * sfs screens as a NetworkImageView (setImageUrl(String, ImageLoader)) and by SelectIconGridAdapter
 * (setBorderWidth, setBorderColor). Draws the loaded image clipped to a circle with an optional
 * border ring. Compiled with the sfs module (it builds on Volley's NetworkImageView).
 */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class CircleImageView extends NetworkImageView {
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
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
