/*
 * Stands in for FlingLayout of the unserved flinglayout library: a frame whose content can be dragged
 * up or down; released past a quarter of its height (or flung fast) it calls the dismiss listener,
 * else it springs back.
 */
package com.github.chuross.flinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Claims a touch once the vertical move passes the touch slop and beats the horizontal one;
 * children then follow the finger, and release or cancel snaps them back before dismissal is
 * judged by a quarter height or eight times the minimum fling speed.
 */
public class FlingLayout extends FrameLayout {
    private final int touchSlop, minFling;
    private Runnable dismissListener;
    private VelocityTracker velocity;
    private float downX, downY;
    private boolean dragging;

    public FlingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration c = ViewConfiguration.get(context);
        touchSlop = c.getScaledTouchSlop();
        minFling = c.getScaledMinimumFlingVelocity() * 8;
    }

    public void setDismissListener(Runnable listener) { dismissListener = listener; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                shift(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                boolean dismiss = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dy) > getHeight() / 4f || Math.abs(velocity.getYVelocity()) > minFling);
                velocity.recycle();
                velocity = null;
                dragging = false;
                shift(0);
                if (dismiss && dismissListener != null) dismissListener.run();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void shift(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(dy);
        }
    }
}
