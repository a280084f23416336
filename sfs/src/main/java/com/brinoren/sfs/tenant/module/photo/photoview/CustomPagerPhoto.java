package com.brinoren.sfs.tenant.module.photo.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo viewer's pager. Pages are zoomable photo views whose pinch gestures can hand the pager
 * a pointer it no longer tracks; such events are dropped instead of ending the screen.
 */
public class CustomPagerPhoto extends ViewPager {

    public CustomPagerPhoto(Context context) {
        super(context);
    }

    public CustomPagerPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
