/*
 * A ViewPager that pages with vertical swipes. Each touch is remapped from one axis to the other
 * before the standard pager logic sees it, and a page transformer turns the horizontal slide into
 * a vertical one.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager paged by vertical swipes: touches are handed to the pager with x and y swapped.
 * With setIsInterceptY(false) it leaves vertical moves to its children.
 */
public class VerticalViewPager extends ViewPager {

    private boolean isInterceptY = true;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The X translation cancels the pager's own horizontal offset, and the Y translation moves
        // the page by whole heights. For example, at position 1 the page moves one width back to
        // x=0 and sits one height below.
        setPageTransformer(true, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        });
    }

    public void setIsInterceptY(boolean isInterceptY) {
        this.isInterceptY = isInterceptY;
    }

    /**
     * The event is changed in place and scaled as well as swapped, so the same fraction of the
     * view maps across. On a 1080x1920 view, (0, 1920) becomes (1080, 0). A second call undoes the
     * first.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            ev.setLocation((ev.getY() / h) * w, (ev.getX() / w) * h);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With interception off, the pager never takes a gesture from its children, so they
        // receive every move.
        if (!isInterceptY) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping back restores the original coordinates, so a child receiving this event after
        // the pager declines to intercept sees the real touch position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
