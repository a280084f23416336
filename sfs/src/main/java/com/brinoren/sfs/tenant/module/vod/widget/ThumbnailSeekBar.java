/*
 * SeekBar whose track is drawn by an inner Drawable: a light-gray rounded bar, the played part in
 * DEFAULT_COLOR, and a gray buffered segment past the played point. Track geometry comes from the
 * thumb passed to setThumb, which is cached so its intrinsic size can inset the track and set its
 * thickness. Callers report buffering through setBufferdSize, which records the current progress
 * as the buffer's start and forces a redraw, so the gray segment moves only when it is called
 * again.
 */
package com.brinoren.sfs.tenant.module.vod.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.brinoren.sfs.libcommon.util.BLog;

public class ThumbnailSeekBar extends SeekBar {
    public static final int DEFAULT_COLOR = Color.argb(255, 51, 181, 229);
    /**
     * Cached from setThumb; while null, thumb width and height count as 0, so the track fills the
     * full width with zero thickness.
     */
    private Drawable mThumb;
    /**
     * Progress value captured at the last setBufferdSize call; the buffered segment starts here.
     */
    private int mBufferedProgress;
    private int mBufferedSize;
    public ThumbnailSeekBar(Context context) {
        super(context);
        setDefaultProperties(context, null);
    }
    public ThumbnailSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultProperties(context, attrs);
    }
    public ThumbnailSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultProperties(context, attrs);
    }
    /**
     * set default properties
     *
     * @param context ctx
     * @param attrs   attrs
     */
    protected void setDefaultProperties(Context context, AttributeSet attrs) {
        // SeekBar sets this drawable's level from progress, 0 to 10000 across the range, which
        // draw reads as the played end.
        setProgressDrawable(new Progress());
    }

    private class Progress extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            // Objectを作成
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // RoundRectをセット
            float lineWidth = getWidth() - getHalfWidth() * 2.0f;
            RectF roundedRect = new RectF(0, (getHeight()-getLineHeight()) * 0.5f, lineWidth, (getHeight()+getLineHeight()) * 0.5f);

            // 背景を描画する
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.LTGRAY);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(roundedRect,5, 5, paint);

            // Level 5000 on a 960 px track puts the played end at 480.
            float roundedEndPos = getLevel() / 10000f * lineWidth;
            roundedRect.right = roundedEndPos;
            // 再生時間を描画する
            paint.setColor(DEFAULT_COLOR);
            canvas.drawRoundRect(roundedRect,5, 5, paint);

            // バッファリング済を描画
            float startPos = (float) mBufferedProgress / (float) getMax() * lineWidth;
            float bufferBufferedSize = (float) getBufferdSize() / (float) getMax() * lineWidth;
            float endPos = startPos + bufferBufferedSize;
            BLog.d("mBufferedProgress: 【%d】", mBufferedProgress);
            // No gray is drawn once the played end reaches the buffered end; the right edge is
            // clipped to the track length.
            if(roundedEndPos < endPos) {
                roundedRect.left = roundedEndPos;
                roundedRect.right = Math.min(endPos, lineWidth);
                paint.setColor(Color.GRAY);
                canvas.drawRoundRect(roundedRect, 5, 5, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        mThumb = thumb;
    }

    public Drawable getSeekBarThumb() {
        return mThumb;
    }

    private int getThumbWidth() {
        if (mThumb == null) {
            return 0;
        } else {
            return mThumb.getIntrinsicWidth();
        }
    }

    private int getThumbHeight() {
        if (mThumb == null) {
            return 0;
        } else {
            return mThumb.getIntrinsicHeight();
        }
    }

    private float getHalfHeight() {
        return getThumbHeight() * 0.5f;
    }

    private float getHalfWidth() {
        return getThumbWidth() * 0.5f;
    }

    /**
     * Thickness is 20% of the thumb height: a 40 px thumb gives 8 px.
     */
    private float getLineHeight() {
        return getHalfHeight() * 0.40f;
    }

    /**
     * Scales progress over the full view width: progress 50 of 100 on a 1000 px view gives 500.
     */
    public int getThumbX() {
        double width = this.getWidth();
        return (int) (((double) this.getProgress() / (double) this.getMax()) * width);
    }

    public double getPercent() {
        return ((double) this.getProgress() / (double) this.getMax()) * 100;
    }

    public int getBufferdSize() {
        return mBufferedSize;
    }

    /**
     * Order matters: the start is taken from progress at this moment, then the redraw is
     * requested.
     */
    public void setBufferdSize(int bufferdSize) {
        mBufferedSize = bufferdSize;
        mBufferedProgress = getProgress();
        invalidate();
    }
}
