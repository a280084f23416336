/*
 * Stands in for SwipeRevealLayout of the unserved swipe-reveal-layout library: a row whose first
 * child (the secondary view, e.g. a delete button) lies behind the other children (the main view);
 * dragging the main view sideways reveals it. The row opens when dragged past half of the
 * secondary view's width, else it closes; dragging can be locked.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Slides every child after the first sideways over the first child, holding the offset between
 * zero and minus the first child's width, and on release settles open or closed by half that
 * width. Unlike the library, it has no drag-edge or mode settings, ignores fling speed, and keeps
 * open(boolean) private.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private boolean opened, lockDrag, dragging;
    private float downX, downY, startOffset, offset;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpened() { return opened; }

    public void setLockDrag(boolean lock) { lockDrag = lock; }

    private void open(boolean animation) { moveTo(-revealWidth(), animation); opened = true; }

    public void close(boolean animation) { moveTo(0, animation); opened = false; }

    private int revealWidth() { return getChildCount() > 1 ? getChildAt(0).getWidth() : 0; }

    private void moveTo(float x, boolean animation) {
        offset = x;
        for (int i = 1; i < getChildCount(); i++) {
            View main = getChildAt(i);
            if (animation) main.animate().translationX(x).start();
            else { main.animate().cancel(); main.setTranslationX(x); }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || getChildCount() < 2) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
            if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || getChildCount() < 2) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(-revealWidth(), Math.min(0, startOffset + ev.getX() - downX)), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (-offset > revealWidth() / 2f) open(true); else close(true);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
