/*
 * A ViewPager whose page animations run for a fixed, settable duration, and whose touch handling
 * can be switched off or vetoed per event. The constructor uses reflection to swap ViewPager's
 * private scroller for a SmoothScroller. Both touch methods check enableTouchEvent and then the
 * optional canScrollCheckInterface before passing the event on.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * スムーススクロールのViewPager
 */
public class SmoothScrollViewPager extends ViewPager {

    /**
     * Stays null if the field lookup fails before it is created, and setDuration then throws
     * NullPointerException.
     */
    private   SmoothScroller        smoothScroller;

    private boolean enableTouchEvent = true;

    public SmoothScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScroller();
    }

    public void setDuration(int time) {
        smoothScroller.setDuration(time);
    }

    private void setSmoothScroller() {
        try {
            // Replaces the private mScroller field so ViewPager's smooth scrolls go through
            // SmoothScroller. If the field is not found, the pager keeps its own scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            smoothScroller = new SmoothScroller(getContext());
            scroller.set(this, smoothScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SmoothScroller extends Scroller {
        // スクロール速度をコントロールする変数。
        private int duration = 100;

        public SmoothScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        public void setDuration(int newDuration) {
            duration = newDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration ViewPager asks for is ignored, so every scroll takes this.duration,
            // which is 100 ms unless setDuration changed it.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets the child views keep the events.
        if( !enableTouchEvent )
        {
            return false;
        }
        if (canScrollCheckInterface != null) {//自身の判定を追加
            if(!canScrollCheckInterface.canScrollCheck(event)) {
                //onTouchEventを通さない
                return false;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if( !enableTouchEvent )
        {
            return false;
        }
        if (canScrollCheckInterface != null) {//自身の判定を追加
            if(!canScrollCheckInterface.canScrollCheck(event)) {
                //onTouchEventを通さない
                return false;
            }
        }
        // Returns true even when super does not consume the event, so the pager keeps receiving
        // the gesture.
        super.onTouchEvent(event);
        return true;
    }

    public void setEnableTouchEventFlg(boolean flg) {
        enableTouchEvent = flg;
    }

    /**
     * Null means no extra check, and a false result blocks both interception and the pager's own
     * handling of that event.
     */
    public CanScrollCheckInterface canScrollCheckInterface;
    public interface CanScrollCheckInterface {
        boolean canScrollCheck(MotionEvent event);//scroll可否判定
    }

}
