/*
 * Stand-in for the SlidingMenu library's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (not
 * served), extended by sfs SideMenu and set up by SideMenu / SideMenuHelper. A side menu drawn over
 * the activity: setMenu inflates the menu layout into it, attachToActivity puts it on top of the
 * activity's window content, toggle shows or hides it. Offsets, fade and shadow are kept for the
 * menu's width; dragging is not modelled.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private float fadeDegree;
    private boolean slidingEnabled = true;
    private View menu;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(GONE);
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setTouchModeAbove(int touchMode) { this.touchModeAbove = touchMode; }
    public void setBehindOffset(int offset) { this.behindOffset = offset; requestLayout(); }
    public void setBehindOffsetRes(int resId) { setBehindOffset(getResources().getDimensionPixelSize(resId)); }
    public void setShadowWidthRes(int resId) { this.shadowWidth = getResources().getDimensionPixelSize(resId); }
    public void setFadeDegree(float degree) { this.fadeDegree = degree; }
    public void setSlidingEnabled(boolean enabled) { this.slidingEnabled = enabled; }

    /** Inflates the menu layout into this view (replacing an earlier one). */
    public void setMenu(int layoutResId) {
        if (menu != null) removeView(menu);
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(mode == RIGHT ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        addView(menu, lp);
    }

    /** Puts the menu over the activity's window content (both modes: it is drawn above the content). */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (menu != null && behindOffset > 0) {
            // the menu leaves behindOffset pixels of the content visible
            int w = Math.max(0, getMeasuredWidth() - behindOffset);
            menu.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (slidingEnabled) {
            setVisibility(VISIBLE);
            bringToFront();
        }
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) showContent();
        else showMenu();
    }
}
