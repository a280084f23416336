/*
 * Stand-in for android-observablescrollview's ObservableRecyclerView (served 1.6.0 extends the old
 * support RecyclerView), used by sfs FeedListFragment: an androidx RecyclerView that reports its
 * vertical scroll offset and the touch gestures to ObservableScrollViewCallbacks. Compiled with the
 * sfs module (it builds on the androidx RecyclerView AAR).
 */
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ObservableRecyclerView extends RecyclerView {
    private ObservableScrollViewCallbacks callbacks;
    private boolean firstScroll;
    private boolean dragging;
    private int downScrollY;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** The vertical scroll offset of the content. */
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (callbacks != null && dy != 0) {
            callbacks.onScrollChanged(getCurrentScrollY(), firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            downScrollY = getCurrentScrollY();
            callbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                int y = getCurrentScrollY();
                callbacks.onUpOrCancelMotionEvent(y > downScrollY ? ScrollState.UP : y < downScrollY ? ScrollState.DOWN : ScrollState.STOP);
            }
        }
        return super.onTouchEvent(ev);
    }
}
